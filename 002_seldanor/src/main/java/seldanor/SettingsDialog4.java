package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * A dialog that nothing in the program opens. Two choices are made (each
 * listener records its own), OK without both shows the warning (MessageDialogRunnable) instead of closing, Cancel
 * and Escape close it.
 */
class SettingsDialog4 extends JDialog {

    Object firstChoice;
    Object secondChoice;

    /**
     * A change of item fires a deselect and then a select, so the choice ends on the new item. A
     * lone deselect leaves it null.
     */
    static void invokeComboSelectionChanged(SettingsDialog4 dialog, ItemEvent e) {
        dialog.firstChoice = e.getStateChange() == ItemEvent.SELECTED ? e.getItem() : null;
    }

    static void invokeSecondComboStateChanged(SettingsDialog4 dialog, ItemEvent e) {
        dialog.secondChoice = e.getStateChange() == ItemEvent.SELECTED ? e.getItem() : null;
    }

    /** OK: without both choices the warning, else the dialog closes. */
    static void invokeButtonAction(SettingsDialog4 dialog, ActionEvent e) {
        if (dialog.firstChoice == null || dialog.secondChoice == null) {
            // The warning runs later on the event thread, after this handler returns, and the
            // dialog stays open.
            SwingUtilities.invokeLater(new MessageDialogRunnable(dialog));
            return;
        }
        dialog.dispose();
    }

    /** Cancel. */
    static void onButtonAction(SettingsDialog4 dialog, ActionEvent e) {
        dialog.dispose();
    }

    /** Escape. */
    static void handleAction(SettingsDialog4 dialog, ActionEvent e) {
        dialog.dispose();
    }

    /**
     * Every resize repacks the dialog, so it goes back to its preferred size.
     */
    static void onComponentChanged(SettingsDialog4 dialog, ComponentEvent e) {
        dialog.pack();
    }
}
