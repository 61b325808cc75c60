package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogActionListener3 implements ActionListener {
	
	final ChartSettingsDialog owner;
	
	DialogActionListener3(ChartSettingsDialog owner) {
		this.owner=owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		ChartSettingsDialog.forwardFirstComboChanged(owner, e);
	}
}
