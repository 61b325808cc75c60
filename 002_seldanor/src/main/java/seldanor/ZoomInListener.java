package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomInListener implements ActionListener {
    
    final ImageDialog target;
    
    ZoomInListener(ImageDialog target) {
        this.target = target;
    }
    
    @Override
    public void actionPerformed(final ActionEvent e) {
        ImageDialog.accessZoomClicked(target, e);
    }
    
}
