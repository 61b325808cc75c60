/*
 * Renders a Double altitude cell as a whole number. The value goes through Base64Codec.altitude,
 * with a flag for whether the settings are metric, and is then rounded and formatted with the
 * inherited numberFormat. A null cell shows empty text.
 */
package seldanor;

import java.awt.Component;
import java.text.NumberFormat;

import javax.swing.JTable;

class ExitAltitudeCellRenderer
extends NumberCellRenderer {

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

		String displayText = "";
		boolean plainMode = AppConfig.plainMode;
		if (!plainMode) {
			// In plain mode the superclass styling is skipped entirely. Otherwise focus is passed
			// as false, so the cell is never drawn as focused.
			super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
		}
		if (value != null) {
			NumberFormat formatter = this.numberFormat;
			double sample = ((Double)value).doubleValue();
			double adjusted = AppConfig.isMetric()
					? Base64Codec.altitude(true, sample)
					: Base64Codec.altitude(false, sample);
			// The altitude is rounded half up to a long before formatting, so 1234.6 is shown as
			// 1235.
			long whole = Math.round(adjusted);
			displayText = formatter.format(whole);
		}
		setText(displayText);
		return this;
	}
}
