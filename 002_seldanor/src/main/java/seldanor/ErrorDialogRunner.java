/*
 * Shows a warning dialog over the port configuration dialog, with texts[0] as the message and
 * texts[1] as the title. It is a Runnable so that whatever runs it decides when the dialog
 * appears.
 */
package seldanor;

import javax.swing.JOptionPane;

/**
 * Displays a warning message dialog
 */
class ErrorDialogRunner implements Runnable{

	final PortConfigDialog owner;
	
	ErrorDialogRunner(PortConfigDialog owner){
		this.owner=owner;
	}
	
	@Override
	public void run() {
		// showMessageDialog blocks until the user closes it, and passing owner places the dialog
		// relative to that window.
		JOptionPane.showMessageDialog(owner,
				texts[0],texts[1],JOptionPane.WARNING_MESSAGE);
		
	}
	private static final String[]texts;
	  static {
		// the strings are stored XOR-masked with a repeating five-value key
		String[] sources = { "", "" };
		texts = new String[sources.length];
		// Both strings are decoded in the same order as sources, first the message and then the
		// title.
		for (int n = 0; n < sources.length; n++) {
			char[] chars = sources[n].toCharArray();
			int j = 0;
			while (j < chars.length) {
				int c;
				switch (j % 5) {
				case 0:
					c = 17;
					break;
				case 1:
					c = 77;
					break;
				case 2:
					c = 93;
					break;
				case 3:
					c = 67;
					break;
				default:
					c = 59;
				}
				chars[j] = (char) (chars[j] ^ c);
				j++;
			}
			texts[n] = new String(chars).intern();
		}
	    }
}
