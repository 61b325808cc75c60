/*
 * Renders a Date table cell as left-aligned text, showing only the short date when the time is
 * midnight and the short date and time otherwise.
 */
package seldanor;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.SwingConstants;

class DateCellRenderer extends TableRowRenderer {
		
    private DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
	private DateFormat dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

    public DateCellRenderer() {
        super();
        setHorizontalAlignment(SwingConstants.LEFT);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		boolean flag = AppConfig.flag;
		super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
		// With AppConfig.flag off, a null value gives empty text, and 00:00:00 picks the date-only
		// format, while 00:00:30 still shows the time. With the flag on, an hour of 0 alone picks
		// date-only.
		String text = (((!flag && value == null)) ? "" 
				: (((((Date) value).getHours() == 0) && (flag || ((((Date) value).getMinutes() == 0) && (((Date) value).getSeconds() == 0)))) ? dateFormat.format(value) 
				: dateTimeFormat.format(value))
			);
		this.setText(text);
        return this;
    }
	
}
