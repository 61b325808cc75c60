/*
 * A Swing action that, when performed, programmatically clicks the button of the shared
 * ImageViewerState instance, firing that button's listeners.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class TriggerButtonAction extends AbstractAction {
    final ImageViewerState state;

    TriggerButtonAction(ImageViewerState state) {
        this.state = state;
    }

    public void actionPerformed(ActionEvent event) {
        ImageViewerState.getInstance().button.doClick();
    }
}
