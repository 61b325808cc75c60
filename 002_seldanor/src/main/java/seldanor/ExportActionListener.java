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
		owner.owner.showImage((AppState.get().image!=null?AppState.get().image.toBufferedImage():null),(AppState.get().image!=null?(AppState.get().image.getName()!=null && !AppState.get().image.getName().isEmpty()?AppState.get().image.getName():AppConfig.getPrefix()+AppState.get().image.getExtension()):null));
	}
}
