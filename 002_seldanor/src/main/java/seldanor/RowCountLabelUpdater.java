/*
 * Updates the count label held by an AppContext when a property it listens to changes. A new value
 * above 1 is shown as that count with one suffix. Otherwise the label shows the Registry row count
 * with a singular or plural suffix.
 */
package seldanor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;

class RowCountLabelUpdater implements PropertyChangeListener {
	final AppContext owner;

	RowCountLabelUpdater(AppContext dialogUtils) {
		this.owner = dialogUtils;
	}

	@Override
	public void propertyChange(PropertyChangeEvent anEvent) {
		try {
			JLabel countLabel = AppContext.getCountLabel(this.owner);
			String newText;
			// The event's new value must be a non-null Integer, or this line fails with a
			// ClassCastException or NullPointerException.
			int selectedCount = ((Integer)anEvent.getNewValue()).intValue() ;
			if(selectedCount>1)
				newText = ((Integer)anEvent.getNewValue()) + strings[2];
			else {
				StringBuilder sb = new StringBuilder()
					.append(Registry.getInstance().getRowCount());
				String string;
				// For example, a new value of 1 with 5 Registry rows gives "5" followed by
				// strings[1], and a row count of 1 uses strings[0] instead.
				if(Registry.getInstance().getRowCount()==1)
					string = strings[0];
				else
					string = strings[1];
				newText = sb.append(string)
					.toString();
			}
			countLabel.setText(newText);
		}
		catch(RuntimeException re) {
			throw re;
		}
		
	}
    private static final String[] strings;
    static {
    	String[] ss = new String[3];
    	
    	ss[0] = "";
    	ss[1] = "";
    	ss[2] = "";
    	
    	for (int i = 0; i < ss.length; i++) {
    		ss[i] = unscramble(ss[i]);
    	}
    	
    	strings = ss;
    }
    
    /* Each character is XORed with a repeating five-value key. */
    private static String unscramble(String s) {
    	char[] chars = s.toCharArray();
    	for (int i = 0; i < chars.length; i++) {
    		switch (i % 5) {
    		case 0: chars[i] ^= 69; break;
    		case 1: chars[i] ^= 56; break;
    		case 2: chars[i] ^= 119; break;
    		case 3: chars[i] ^= 4; break;
    		default: chars[i] ^= 65; break;
    		}
    	}
    	return new String(chars).intern();
    }

}
