/*
 * An action listener that forwards each event to ImageDialog.accessZoomClicked, together with the
 * dialog it targets.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImageDialogZoomListener implements ActionListener {
    
    final ImageDialog target;
    
    ImageDialogZoomListener(ImageDialog target) {
        this.target = target;
    }
    
    @Override
    public void actionPerformed(final ActionEvent e) {
        ImageDialog.accessZoomClicked(target, e);
    }
    
}
