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
		String message = "";
		String[] values = new String[8];
		for (int p = 0; p < values.length; p++) {
			char[] chars = message.toCharArray();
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

		String nameKey = propertyKeys[3];
		final String name = command;
		putValue(nameKey, name);

		String shortDescriptionKey = propertyKeys[5];
		putValue(shortDescriptionKey, shortDescription);

		String mnemonicKey = propertyKeys[4];
		final Integer mnemonicObj = mnemonic;
		putValue(mnemonicKey, mnemonicObj);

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
		AppContext.getInstance().fire(baseEvent);
	}
}
