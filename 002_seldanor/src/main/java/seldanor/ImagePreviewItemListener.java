package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Refreshes the owner's image when an item state changes.
 */

class ImagePreviewItemListener implements ItemListener{

	final ImagePreviewPanel owner;
	

	ImagePreviewItemListener(ImagePreviewPanel owner){
		this.owner=owner;
	}
	@Override
	public void itemStateChanged(ItemEvent e) {
		owner.refreshImage();
	}

}
