/*
 * Sends the image currently held by the ImageViewerState singleton, as a BufferedImage, to
 * showImage on the owner of its PropertyChangeForwarder, together with a display name.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportActionListener implements ActionListener {
	
	final PropertyChangeForwarder owner;
	
	ExportActionListener(PropertyChangeForwarder owner) {
		this.owner=owner;
	}
	
	/**
	 * When ImageViewerState has no current image, both arguments are null. Otherwise the stored
	 * name is used only if it is non-null and non-empty.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// without a stored name, the prefix plus the extension is used
		owner.owner.showImage((ImageViewerState.getInstance().current!=null?ImageViewerState.getInstance().current.toBufferedImage():null),(ImageViewerState.getInstance().current!=null?(ImageViewerState.getInstance().current.getName()!=null && !ImageViewerState.getInstance().current.getName().isEmpty()?ImageViewerState.getInstance().current.getName():AppConfig.getPrefix()+ImageViewerState.getInstance().current.getExtension()):null));
	}
}
