package seldanor;

import javax.swing.text.JTextComponent;

public abstract class AbstractAutoCompleteAdaptor
{
	private String key;

	public abstract Object getSelectedItem2();
	public abstract void setSelectedItem(Object obj);
	public String getKey() { return key; }
	public void setKey(String s) { key = s; }
	
	public boolean containsSelectedItem()
	{
		Object selected = getSelectedItem2();
		int l = getSize2();
		for (int i = 0; i < l; i++) { if (getItemAt(i) == selected) return true; }
		return false;
	}

	public abstract int getSize2();
	public abstract Object getItemAt(int i);
	public abstract JTextComponent getTextComponent();
	public void moveCaretToEnd() { moveCaretTo(0); }
	
	public void moveCaretTo(int offset)
	{
		getTextComponent().setCaretPosition(getTextComponent().getText().length());
    	getTextComponent().moveCaretPosition(offset);
	}
}
