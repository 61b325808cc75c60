/*
 * A named text action that only gives the look and feel's error feedback on the event's text
 * component.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.UIManager;
import javax.swing.text.TextAction;

final class InputActionKey extends TextAction {

    InputActionKey(String name) {
        super(name);
    }

    public void actionPerformed(ActionEvent e) {
        UIManager.getLookAndFeel().provideErrorFeedback(getTextComponent(e));
    }
}
