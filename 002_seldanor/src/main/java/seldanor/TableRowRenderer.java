package seldanor;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

public class TableRowRenderer extends DefaultTableCellRenderer {
    private static Color accentForeground;
    private static Color accentBase;
    private static Color selectionForeground;
    private static Color selectionBackground;
    private static Color disabledForeground;
    private static Color altBackground;
    private static Color stripeBackground;

    public TableRowRenderer() {
    }

    @Override
    public boolean isOpaque() {
        return true;
    }

    @Override
    public void updateUI() {
        boolean guard = AppConfig.guard;
        super.updateUI();
        accentForeground = UIManager.getColor(strings[1]);
        if (guard) {
            stripeBackground = accentForeground;
            return;
        }

        if (accentForeground != null) {
            disabledForeground = new Color(accentForeground.getRed(), accentForeground.getGreen(), accentForeground.getBlue(), 64);
        }

        accentBase = UIManager.getColor(strings[3]);
        if (accentBase != null) {
            altBackground = new Color(accentBase.getRed(), accentBase.getGreen(), accentBase.getBlue(), 32);
        }

        selectionForeground = UIManager.getColor(strings[2]);
        selectionBackground = UIManager.getColor(strings[0]);
        if (selectionBackground != null) {
            stripeBackground = new Color(selectionBackground.getRed(), selectionBackground.getGreen(), selectionBackground.getBlue(), 32);
        }
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        boolean guard = AppConfig.guard;
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        boolean enabled = table.isEnabled();
        if (guard) {
            if (enabled) {
                this.setBackground(stripeBackground);
            }
            this.setBackground(altBackground);
        } else if (enabled) {
            if (isSelected && !this.isPaintingForPrint()) {
                this.setForeground(selectionForeground);
                this.setBackground(selectionBackground);
            } else {
                this.setForeground(accentForeground);
                // Filas alternas con distinto fondo
                if (row % 2 == 0) {
                    this.setBackground(altBackground);
                } else {
                    this.setBackground(stripeBackground);
                }
            }
        } else {
            this.setForeground(disabledForeground);
            if (isSelected) {
                this.setBackground(stripeBackground);
            } else {
                this.setBackground(altBackground);
            }
        }

        this.setBorder(new EmptyBorder(0, 3, 0, 3));
        return this;
    }

    private static final String[] strings;

    static {
        // Decodificación ofuscada
        String[] encoded = {"\u0062\u001a\u007e\u002c\u007a\u0018\u0008\u0079\u002c\u007a\u0055\u000f\u0075\u002f\u0071\u0074\u001a\u007f\u002b\u0078\u0044\u0014\u0069\u002e\u007b", "\u0062\u001a\u007e\u002c\u007a\u0018\u001d\u0073\u0032\u007a\u0051\u0009\u0073\u0035\u0071\u0052", "\u0062\u001a\u007e\u002c\u007a\u0018\u0008\u0079\u002c\u007a\u0055\u000f\u0075\u002f\u0071\u0070\u0014\u006e\u0025\u0078\u0044\u0014\u0069\u002e\u007b", "\u0062\u001a\u007e\u002c\u007a\u0018\u0019\u007d\u0023\u0074\u0051\u0009\u0073\u0035\u0071\u0052"}; // [0] "Table.selectionBackground", [1] "Table.foreground", [2] "Table.selectionForeground", [3] "Table.background"
        int[] key = {54, 123, 28, 64, 31};
        String[] decoded = new String[encoded.length];
        for (int idx = 0; idx < encoded.length; idx++) {
            char[] chars = encoded[idx].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) (chars[i] ^ key[i % 5]);
            }
            decoded[idx] = new String(chars).intern();
        }
        strings = decoded;
    }
}
