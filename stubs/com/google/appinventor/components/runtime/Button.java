// Stand-in for the component runtime's Button, written from this app's calls.
package com.google.appinventor.components.runtime;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.GridLayout;

/**
 * A button; a tap fires Click. Row and Column place it in a TableArrangement.
 */
public class Button implements Component {
   final Form form;
   final android.widget.Button view;
   private int backgroundColor = Color.LTGRAY;
   private int shape;

   public Button(Component container) {
      this.form = Form.of(container);
      this.view = new android.widget.Button(this.form);
      this.view.setOnClickListener(tapped -> click());
      Form.add(container, this.view);
   }

   void click() {
      EventDispatcher.dispatchEvent(this, "Click");
   }

   public void Text(String text) {
      this.view.setText(text);
   }

   /**
    * An ARGB colour.
    */
   public void BackgroundColor(int argb) {
      this.backgroundColor = argb;
      paint();
   }

   /**
    * 0 default, 1 rounded, 2 rectangular.
    */
   public void Shape(int shape) {
      this.shape = shape;
      paint();
   }

   public void Width(int width) {
      Form.resize(this.view, width, true);
   }

   public void Height(int height) {
      Form.resize(this.view, height, false);
   }

   public void Row(int row) {
      GridLayout.LayoutParams params = (GridLayout.LayoutParams) this.view.getLayoutParams();
      params.rowSpec = GridLayout.spec(row);
      this.view.setLayoutParams(params);
   }

   public void Column(int column) {
      GridLayout.LayoutParams params = (GridLayout.LayoutParams) this.view.getLayoutParams();
      params.columnSpec = GridLayout.spec(column);
      this.view.setLayoutParams(params);
   }

   private void paint() {
      GradientDrawable background = new GradientDrawable();
      background.setColor(this.backgroundColor);
      // Shape 3, oval in App Inventor, falls to square corners here, like 0 and 2.
      background.setCornerRadius(this.shape == 1 ? 10 * this.view.getResources().getDisplayMetrics().density : 0);
      this.view.setBackground(background);
   }
}
