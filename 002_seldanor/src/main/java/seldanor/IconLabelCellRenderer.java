package seldanor;

import java.awt.Component;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JTable;

/**
 * Renderiza as celulas da tabela com um icone e um texto
 */

class IconLabelCellRenderer extends TableRowRenderer {

	/**
	 * Decoded once, when the class loads.
	 */
	private static final String defaultIconPath = decode("");

	// Descodifica uma string cifrada com XOR
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
			case 0:
				key = 42;
				break;
			case 1:
				key = 25;
				break;
			case 2:
				key = 126;
				break;
			case 3:
				key = 120;
				break;
			default:
				key = 56;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * devolve o componente com icone e texto
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		// Passes false so the cell is never drawn as focused.
		super.getTableCellRendererComponent(table, value, isSelected, false,
				row, column);

		ImageIcon icon = null;
		// Any non-null value must be an IconLabelItem, or the cast throws ClassCastException.
		if (value != null && ((IconLabelItem) value).getImage() != null) {
			Image image = ((IconLabelItem) value).getImage();
			// The icon height is the cell height minus the top and bottom insets, and width -1
			// follows the aspect ratio. For example, a 24 px cell with 1 px insets gives a 22 px
			// icon.
			int size = table.getCellRect(row, column, false).height; // Cell height.
			image = image.getScaledInstance(-1, size
					- getBorder().getBorderInsets(this).top
					- getBorder().getBorderInsets(this).bottom, Image.SCALE_SMOOTH); // Scale image while preserving aspect ratio.
			icon = new ImageIcon(image);
		} else if (value != null) {
			// The default icon is loaded from the class path again on every call.
			icon = new ImageIcon(getClass().getResource(defaultIconPath)); // Default
																			// icon.
		}
		// A null value renders with no icon and no text.
		String label = value == null ? null : ((IconLabelItem) value).getLabel();
		setIcon(icon);
		setText(label);

		return this;
	}

}
