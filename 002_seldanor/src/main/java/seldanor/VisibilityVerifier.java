/*
 * Blocks focus from leaving a component while the loading overlay is visible, by failing
 * verification until the overlay is hidden.
 */
package seldanor;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

class VisibilityVerifier extends InputVerifier {

    final LoadingOverlay owner;

    VisibilityVerifier(LoadingOverlay owner) {
        this.owner = owner;
    }

    @Override
    public boolean verify(JComponent input) {
        return !owner.isVisible();
    }
}
