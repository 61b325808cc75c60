/*
 * Abstract bridge between an auto-complete list and its text component: subclasses supply the
 * items, the current selection and the text field, and the shared code checks whether the
 * selection is in the list and selects text in the field.
 */
package seldanor;

import javax.swing.text.JTextComponent;

public abstract class AbstractAutoCompleteAdaptor
{
	private String key;

	public abstract Object getSelectedItem();
	public abstract void setSelectedItem(Object obj);
	public String getKey() { return key; }
	public void setKey(String s) { key = s; }
	
	public boolean containsSelectedItem()
	{
		Object selected = getSelectedItem();
		int l = getItemCount();
		// Items are compared by identity (==), so an equal but distinct object counts as absent,
		// and a null selection matches only a null item.
		for (int i = 0; i < l; i++) { if (getItemAt(i) == selected) return true; }
		return false;
	}

	public abstract int getItemCount();
	public abstract Object getItemAt(int i);
	public abstract JTextComponent getTextComponent();
	public void markEntireText() { markText(0); }
	
	public void markText(int offset)
	{
		// Placing the caret at the end and then moving it back to offset selects from offset to
		// the end of the text, so offset 0 selects everything.
		getTextComponent().setCaretPosition(getTextComponent().getText().length());
    	getTextComponent().moveCaretPosition(offset);
	}
}
