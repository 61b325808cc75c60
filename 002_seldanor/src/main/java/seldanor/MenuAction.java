package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

public class MenuAction
extends AbstractAction {
	
	private static final String[] propertyKeys;

	static {
		byte[] raw = { 83, 107, 112, 70, 49 };
		String[] messages = { "\u001d\n\u001d\u0023", "\u0012\u0008\u0013\u0023\u005d\u0036\u0019\u0011\u0032\u005e\u0021\u0020\u0015\u003f", "\u0000\u0006\u0011\u002a\u005d\u001a\u0008\u001f\u0028", "\u0012\u0008\u0004\u002f\u005e\u003d\u0028\u001f\u002b\\\u0032\u0005\u0014\r\u0054\u002a", "\u001e\u0005\u0015\u002b\u005e\u003d\u0002\u0013\r\u0054\u002a", "\u0000\u0003\u001f\u0034\u0045\u0017\u000e\u0003\u0025\u0043\u003a\u001b\u0004\u002f\u005e\u003d", "\u0000\u001c\u0019\u0028\u0056\u001f\n\u0002\u0021\u0054\u001a\u0008\u001f\u0028\u007a\u0036\u0012", "\u0012\u001e\u0004\u0029\u0063\u0036\u001b\u0015\u0027\u0045" }; // Name, AcceleratorKey, SmallIcon, ActionCommandKey, MnemonicKey, ShortDescription, SwingLargeIconKey, AutoRepeat
		String[] values = new String[8];
		for (int p = 0; p < values.length; p++) {
			char[] chars = messages[p].toCharArray();
			for (int i = 0, j = chars.length; i < j; ) {
				chars[i] = (char)(chars[i] ^ raw[i % raw.length]);
				i++;
			}
			values[p] = new String(chars).intern();
		}
		propertyKeys = values;
	}

	public MenuAction(String command, ImageIcon image, String shortDescription, int mnemonic, boolean enabled, KeyStroke shortcutKey) {

		super(command);
		this.setEnabled(enabled);

		String largeIconKey = propertyKeys[6];
		final ImageIcon largeIcon = (image == null) ? null : new ImageIcon(image.getImage().getScaledInstance(24, 24, java.awt.Image.SCALE_SMOOTH));
		putValue(largeIconKey, largeIcon);

		String smallIconKey = propertyKeys[2];
		final ImageIcon smallIcon = (image == null) ? null : new ImageIcon(image.getImage().getScaledInstance(16, 16, java.awt.Image.SCALE_SMOOTH));
		putValue(smallIconKey, smallIcon);

		String actionCommandKey = propertyKeys[3];
		putValue(actionCommandKey, command);

		String shortDescriptionKey = propertyKeys[5];
		putValue(shortDescriptionKey, shortDescription);

		String mnemonicKey = propertyKeys[4];
		putValue(mnemonicKey, mnemonic);

		String acceleratorKey = propertyKeys[1];
		putValue(acceleratorKey, shortcutKey);
	}

	public MenuAction(String command, ImageIcon image, String shortDescription, int mnemonic, boolean enabled, KeyStroke shortcutKey, boolean autoRepeat) {
		this(command, image, shortDescription, mnemonic, enabled, shortcutKey);
		String autoRepeatKey = propertyKeys[7];
		putValue(autoRepeatKey, autoRepeat);
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		ActionEvent baseEvent = new ActionEvent(ev.getSource(),  ev.getID(), (String)getValue(propertyKeys[0]), ev.getWhen(), ev.getModifiers());
		AppContext.getInstance().handleAction(baseEvent);
	}
}
