// Stand-in for the component runtime's ListPicker, written from this app's calls.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A button that lets the user pick one of its Elements: a tap fires BeforePicking, then shows the
 * Elements in a list; choosing one sets Selection and fires AfterPicking.
 */
public class ListPicker extends Button {
   private List<?> elements = new ArrayList<>();
   private String selection = "";

   public ListPicker(Component container) {
      super(container);
   }

   @Override
   void click() {
      EventDispatcher.dispatchEvent(this, "BeforePicking");
      String[] items = new String[this.elements.size()];
      for (int i = 0; i < items.length; i++) {
         items[i] = String.valueOf(this.elements.get(i));
      }
      // The choices show in an AlertDialog here, where App Inventor opens a separate list
      // activity.
      new AlertDialog.Builder(this.form).setItems(items, (dialog, which) -> {
         this.selection = items[which];
         EventDispatcher.dispatchEvent(this, "AfterPicking");
      }).show();
   }

   public void Elements(List<?> elements) {
      this.elements = elements;
   }

   public String Selection() {
      return this.selection;
   }
}
