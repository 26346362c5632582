// Stand-in for the component runtime's TableArrangement, written from this app's calls.
package com.google.appinventor.components.runtime;

import android.widget.GridLayout;

/**
 * A grid of Columns by Rows cells; the components made in it say their cell with Row and Column.
 */
public class TableArrangement implements Component {
   final Form form;
   final GridLayout grid;

   public TableArrangement(Component container) {
      this.form = Form.of(container);
      this.grid = new GridLayout(this.form);
      Form.add(container, this.grid);
   }

   public void Columns(int columns) {
      this.grid.setColumnCount(columns);
   }

   public void Rows(int rows) {
      this.grid.setRowCount(rows);
   }

   public void Width(int width) {
      Form.resize(this.grid, width, true);
   }

   public void Height(int height) {
      Form.resize(this.grid, height, false);
   }
}
