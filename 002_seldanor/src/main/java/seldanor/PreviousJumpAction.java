package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

@SuppressWarnings("unused")
class PreviousJumpAction extends AbstractAction{

	final MainWindow2 owner;
	
	PreviousJumpAction(MainWindow2 owner){
		this.owner=owner;
	}
@Override
	public void actionPerformed(final ActionEvent e) {
		PropertyBroker.getInstance().firePropertyChange(this,strings,-1);
	}
	private static final String strings;
	 static {
		// the string is stored XOR-masked with a repeating five-value key
		char[] chars = "\u002a\u001a\u0004\u003c\u005b\u002d\u0016\u0007\u0037\u006b\u0031\u0016\u000e\u002d".toCharArray(); // selectionShift
		int j = 0;
		while (j < chars.length) {
			int c;
			switch (j % 5) {
			case 0:
				c = 89;
				break;
			case 1:
				c = 127;
				break;
			case 2:
				c = 104;
				break;
			case 3:
				c = 89;
				break;
			default:
				c = 56;
			}
			chars[j] = (char) (chars[j] ^ c);
			j++;
		}
		strings = new String(chars).intern();
	}

}
