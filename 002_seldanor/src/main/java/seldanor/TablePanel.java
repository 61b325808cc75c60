/*
 * Builds a panel that fills its centre with a scrolling three-column JTable. The table starts with
 * eleven rows of null cells in a TypedTableModel. It sorts by column, can't be resized, reordered
 * or row-selected, and never scrolls sideways. All texts come from a table of strings decoded once
 * at class load. The headers of columns 0 and 2 get a suffix chosen by AppConfig.skipChecks and
 * AppConfig.isMetric().
 */
package seldanor;

import javax.swing.JTable;

public class TablePanel extends javax.swing.JPanel
{
    /**
     * Indices into this array are used directly below, so reordering entries changes fonts,
     * headers and the layout constraint.
     */
    private static final String[] strings = {
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode("\u0050\u002c\r\u0024\u0017\u0061"), // [8] Center
        decode(""),
        decode("")
    };

    // XOR with a five-step key; the first character is always decoded
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length)
        {
            int key;
            // The key repeats every five characters. For example, index 7 gives 7 % 5 = 2 and so
            // uses key 99.
            switch (index % 5)
            {
                case 0:
                    key = 19;
                    break;
                case 1:
                    key = 73;
                    break;
                case 2:
                    key = 99;
                    break;
                case 3:
                    key = 80;
                    break;
                default:
                    key = 114;
                    break;
            }
            // XOR with the same key twice gives back the input, so this routine also reverses
            // itself.
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        // intern() returns the canonical pooled instance for equal strings.
        return new String(chars).intern();
    }

    public TablePanel()
    {
        initComponents();
    }

    private void initComponents()
    {
        scrollPane = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();

        setLayout(new java.awt.BorderLayout());

        // With no horizontal scroll bar, the columns are squeezed to the viewport width.
        scrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        // The auto-created row sorter lets header clicks reorder rows, so view row indices can
        // differ from model indices and need convertRowIndexToModel.
        table.setAutoCreateRowSorter(true);
        table.setFont(new java.awt.Font(strings[6], java.awt.Font.PLAIN, 12));
        // The header texts passed here are replaced for columns 0 and 2 just below, after the
        // model exists.
        table.setModel(new TypedTableModel(this,
            new Object[][]
            {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String[]
            {
                strings[9], strings[3], strings[4]
            }
       ));
        // The table stretches to the viewport's full height even when its rows are fewer.
        table.setFillsViewportHeight(true);
        table.setRowSelectionAllowed(false);
        table.getTableHeader().setResizingAllowed(false);
        table.getTableHeader().setReorderingAllowed(false);
        table.putClientProperty(strings[7], Boolean.TRUE);
        // When skipChecks is true no suffix is added. Otherwise column 0 gets strings[5] only when
        // isMetric() is false.
        table.getColumnModel().getColumn(0).setHeaderValue(new StringBuilder().append(strings[0]).append(AppConfig.skipChecks ? "" : (AppConfig.isMetric() ? "" : strings[5])).append("").toString());
        // Column 2 always gets a suffix unless skipChecks is true: strings[1] when metric,
        // strings[10] when not.
        table.getColumnModel().getColumn(2).setHeaderValue(new StringBuilder().append(strings[2]).append(AppConfig.skipChecks ? "" : (AppConfig.isMetric() ? strings[1] : strings[10])).append("").toString());
        scrollPane.setViewportView(table);

        add(scrollPane, strings[8]);
    }


    /**
     * Public so that callers can fill and read the table directly.
     */
    public JTable table;
    private javax.swing.JScrollPane scrollPane;

}
