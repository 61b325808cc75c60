/*
 * Opens a combo box's list on a key press. With AutoCompleteDecorator.active set, any key opens
 * it; otherwise only a non-action key, on a displayable box whose list is closed, does.
 */
package seldanor;

import java.awt.event.KeyEvent;

import javax.swing.JComboBox;

final class ComboBoxKeyHandler extends NoOpKeyAdapter {
    final JComboBox comboBox;

    ComboBoxKeyHandler(JComboBox comboBox) {
        this.comboBox = comboBox;
    }

    @Override
    public void keyPressed(KeyEvent event) {
        boolean guard = AutoCompleteDecorator.active;
        if (guard) {
            this.comboBox.setPopupVisible(true);
            return;
        }

        // Action keys such as arrows or function keys return early, and so does a key press on a
        // box that is not yet displayable.
        if (event.isActionKey() || !this.comboBox.isDisplayable() || this.comboBox.isPopupVisible()) {
            return;
        }

        int keyCode = event.getKeyCode();
        // Shift, Control, Alt, Enter y Escape no abren la lista
        if (keyCode == KeyEvent.VK_SHIFT || keyCode == KeyEvent.VK_CONTROL || keyCode == KeyEvent.VK_ALT || keyCode == KeyEvent.VK_ENTER || keyCode == KeyEvent.VK_ESCAPE) {
            return;
        }

        this.comboBox.setPopupVisible(true);
    }
}
