package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportActionListener implements ActionListener {
	
	final PropertyChangeForwarder owner;
	
	ExportActionListener(PropertyChangeForwarder owner) {
		this.owner=owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// without a stored name, the prefix plus the extension is used
		owner.owner.showImage((AppState.getInstance().current!=null?AppState.getInstance().current.toBufferedImage():null),(AppState.getInstance().current!=null?(AppState.getInstance().current.getName()!=null && !AppState.getInstance().current.getName().isEmpty()?AppState.getInstance().current.getName():AppConfig.getPrefix()+AppState.getInstance().current.getExtension()):null));
	}
}
