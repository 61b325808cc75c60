/*
 * Adapts a JComboBox to the item-access and selection methods of AbstractAutoCompleteAdaptor,
 * taking item count, item lookup, selection and the editor text component from the wrapped combo
 * box. The constructor registers the adaptor as an action listener, so every combo action marks
 * the whole editor text. getTextComponent casts the editor component, so the combo box must use an
 * editor whose component is a JTextComponent.
 */
package seldanor;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.accessibility.Accessible;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.text.JTextComponent;

/**
 * Класс обеспечивает согласование модели комбинированного списка и интерфейса модели выбора элементов.
 * 
 */
public class ComboBoxAdaptor extends AbstractAutoCompleteAdaptor implements ActionListener {

	public ComboBoxAdaptor ( JComboBox comboBox ) {
		this.comboBox = comboBox;
		comboBox.addActionListener ( this );
	}

	@Override
	public void actionPerformed ( ActionEvent event ) {
		markEntireText ();
	}

	@Override
	public int getItemCount () {
		return comboBox.getItemCount ();
	}

	@Override
	public Object getItemAt ( int index ) {
		return comboBox.getItemAt ( index );
	}

	@Override
	public void setSelectedItem ( Object item ) {

		// The popup is looked up before the flag check. While AutoCompleteDecorator.active is set,
		// the method returns without changing the selection.
		Accessible accessChild = comboBox.getUI ().getAccessibleChild ( comboBox, 0 );
		if ( AutoCompleteDecorator.active ) {
			return;
		}
		if ( accessChild instanceof ComboPopup ) {

			// Прокрутка всплывающего списка к последней строке
			JList popupList = ( (ComboPopup)accessChild ).getList ();
			int rowCount = popupList.getModel ().getSize ();
			// With 10 rows, the bounds of row 9 are requested. For an empty list the index is -1
			// and getCellBounds gives null, which the check below skips.
			Rectangle rect = popupList.getCellBounds ( rowCount - 1, rowCount - 1 );
			if ( rect != null ) {
				popupList.scrollRectToVisible ( rect );
			}
		}
		// Runs whether or not a popup was found.
		comboBox.setSelectedItem ( item );
	}

	@Override
	public Object getSelectedItem () {
		return comboBox.getModel ().getSelectedItem ();
	}

	@Override
	public JTextComponent getTextComponent () {
		return (JTextComponent)comboBox.getEditor ().getEditorComponent ();
	}
	private JComboBox comboBox; /**< ссылка на комбинированный список */
}
