package seldanor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * A dialog of two choices, each made in a combo box, closed with OK or Cancel. Nothing in the program opens it and
 * nothing tells what the choices are: it has what its listeners call. A new first choice clears the second, OK waits
 * for a second choice and, without a first one, shows the warning (MessageDialogRunnable) instead of closing.
 */
class SettingsDialog4 extends JDialog {

    final JComboBox firstCombo;
    final JComboBox secondCombo;
    final JButton okButton = new JButton("OK");
    final JButton cancelButton = new JButton("Cancel");

    SettingsDialog4(Frame owner, Object[] firstChoices, Object[] secondChoices) {
        super(owner, true);
        firstCombo = new JComboBox(firstChoices);
        secondCombo = new JComboBox(secondChoices);
        secondCombo.setSelectedIndex(-1);
        okButton.setEnabled(false);
        firstCombo.addItemListener(new ItemRelay(this));
        secondCombo.addItemListener(new ItemStateForwarder(this));
        okButton.addActionListener(new DelegatingActionListener4(this));
        cancelButton.addActionListener(new UxActionListener(this));
        JPanel choices = new JPanel(new GridLayout(0, 1, 0, 6));
        choices.add(firstCombo);
        choices.add(secondCombo);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().add(choices, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(okButton);
        getRootPane().registerKeyboardAction(new ActionForwarder(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        addComponentListener(new ResizeListener6(this));
        setResizable(false);
        pack();
        setLocation(AppConfig.locationFor(owner, this));
    }

    private void close() {
        AppConfig.saveLocation(this, getLocation());
        dispose();
    }

    /** A new first choice: the second is made anew. */
    static void invokeComboSelectionChanged(SettingsDialog4 dialog, ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            dialog.secondCombo.setSelectedIndex(-1);
        }
    }

    /** OK is there once the second choice is made. */
    static void invokeSecondComboStateChanged(SettingsDialog4 dialog, ItemEvent e) {
        dialog.okButton.setEnabled(dialog.secondCombo.getSelectedIndex() != -1);
    }

    /** OK: without a first choice the warning, else the dialog closes. */
    static void invokeButtonAction(SettingsDialog4 dialog, ActionEvent e) {
        if (dialog.firstCombo.getSelectedIndex() == -1) {
            SwingUtilities.invokeLater(new MessageDialogRunnable(dialog));
            return;
        }
        dialog.close();
    }

    /** Cancel. */
    static void onButtonAction(SettingsDialog4 dialog, ActionEvent e) {
        dialog.close();
    }

    /** Escape presses Cancel. */
    static void handleAction(SettingsDialog4 dialog, ActionEvent e) {
        dialog.cancelButton.doClick();
    }

    static void onComponentChanged(SettingsDialog4 dialog, ComponentEvent e) {
        dialog.pack();
    }
}
