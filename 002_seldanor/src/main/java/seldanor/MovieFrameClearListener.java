package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each clear action, with the frame it was built for, to MovieFrame.dispatchClear.
 */
class MovieFrameClearListener implements ActionListener {

    final MovieFrame owner;

    MovieFrameClearListener(MovieFrame mainFrame) {
        this.owner = mainFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        MovieFrame.dispatchClear(owner, e);
    }
}
