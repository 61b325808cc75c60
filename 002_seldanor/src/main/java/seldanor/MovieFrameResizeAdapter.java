package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Handles window resizes.
 */
class MovieFrameResizeAdapter extends ComponentAdapter {

    final MovieFrame frame;

    MovieFrameResizeAdapter(final MovieFrame frame) {
        super();
        this.frame = frame;
    }

    /**
     * Forwards the resize to the frame. Triggered by {@link ComponentEvent}.
     * 
     * @see ComponentEvent
     */
    @Override
    public void componentResized(final ComponentEvent e) {
        // Only resizes are handled; moves, shows and hides keep ComponentAdapter's empty defaults.
        MovieFrame.handleResize(frame, e);
    }
}
