package seldanor;

import java.awt.Component;

import javax.swing.JTable;

class TooltipCellRenderer extends IconCellRenderer
{
    /*
     * Renders whether a value is present, with the value's text as tooltip.
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        super.getTableCellRendererComponent(table, (value != null), isSelected, false, row, column);
        String toolTip;
        if (!AppConfig.skipChecks && value == null)
            toolTip = "";
        else
            toolTip = ((NamedOffset)value).getName();
        setToolTipText(toolTip);

        return this;
    }

} // class
