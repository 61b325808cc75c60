package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Convenience implementation that disposes its window when it is closing.
 * 
 * @see java.awt.event.WindowEvent#WINDOW_CLOSING
 */
class ImageViewerCloseAdapter extends WindowAdapter {
	/** Window handled by this class. */
	final ImageViewer owner;

	/**
	 * Creates a new ImageViewerCloseAdapter for the given window.
	 * @param owner
	 */
	ImageViewerCloseAdapter(ImageViewer owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Disposes the window on a WindowClosing event.
	 * @param event
	 * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
	 */
	@Override
	public void windowClosing(WindowEvent event) {
		// dispose releases the frame's native resources. A later setVisible(true) would create
		// them again.
		owner.dispose();
	}

}
