/*
 * Shows a choice dialog listing the text of each chart profile item. The picked text becomes the
 * profile's name, the chart is marked modified and the registry is refreshed.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JOptionPane;

class ChartRemoveLabelListener
implements ActionListener {

	private static final String[] dialogTexts;

	final ChartModel owner;

	static {
		byte[] raw = { 47, 123, 37, 40, 125 };
		String message = "";
		String[] values = new String[2];
		for (int p = 0; p < values.length; p++) {
			char[] chars = message.toCharArray();
			for (int i = 0, j = chars.length; i < j; ) {
				chars[i] = (char)(chars[i] ^ raw[i % raw.length]);
				i++;
			}
			values[p] = new String(chars).intern();
		}
		dialogTexts = values;
	}

	ChartRemoveLabelListener(ChartModel model) {
		this.owner = model;
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		boolean plainMode = AppConfig.quiet;
		ArrayList itemRefs = this.owner.profile.getItems();
		// Without quiet mode, a null or empty item list ends the action before any dialog is
		// shown, so items[0] below has an element.
		if (!plainMode) {
			if (itemRefs == null || itemRefs.isEmpty()) {
				return;
			}
			itemRefs = this.owner.profile.getItems();
		}
		String[] items = new String[itemRefs.size()];
		int idx = 0;
		// Each item's text is copied by index, so the choices keep the profile's order.
		while (idx < items.length) {
			items[idx] = this.owner.profile.getItem(idx).text;
			idx++;
			if (plainMode) {
				return;
			}
		}
		String prompt = dialogTexts[0];
		String title = dialogTexts[1];
		// The first item is preselected in the dialog.
		String selected = (String)JOptionPane.showInputDialog(
				this.owner,
				prompt,
				title,
				JOptionPane.QUESTION_MESSAGE,
				null,
				items,
				items[0]);
		// A cancelled dialog returns null, which leaves the profile name and the modified flag
		// unchanged.
		if (!plainMode) {
			if (selected == null) {
				return;
			}
			this.owner.profile.setName(selected);
			this.owner.setModified(true);
		}
		Registry.getInstance().refresh();
	}
}
