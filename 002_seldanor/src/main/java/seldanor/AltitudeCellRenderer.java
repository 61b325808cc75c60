/*
 * Right-aligned renderer that converts a stored altitude through Base64Codec.altitude to the
 * chosen unit, rounds it to a whole number and formats it with the inherited numberFormat; null
 * shows as empty.
 */
package seldanor;

import java.awt.Component;

import javax.swing.JTable;

class AltitudeCellRenderer extends NumberCellRenderer {

  public AltitudeCellRenderer() {
    setHorizontalAlignment(RIGHT);
  }

  @Override
  public Component getTableCellRendererComponent(
      JTable table,
      Object value,
      boolean isSelected,
      boolean hasFocus,
      int rowIndex,
      int columnIndex) {
    boolean bypass = AppConfig.bypassFlag;
    if (!bypass) {
      // Passes hasFocus as false, so no focus border is drawn. With bypassFlag set this step is
      // skipped and the earlier colours stay.
      super.getTableCellRendererComponent(table, value, isSelected, false, rowIndex, columnIndex);
    }

    String s = null;
    if (value == null) {
      s = "";
    } else {
      double d = ((Double) value).doubleValue();
      // A non-null value must be a Double. A converted 3280.8, for example, is shown as 3281.
      long rounded =
          Math.round(
              Base64Codec.altitude(AppConfig.isMetric(), d));
      s = numberFormat.format(rounded);
    }
    setText(s);

    return this;
  }
}
