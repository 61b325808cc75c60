/*
 * Sends each action event, with its SettingsDialog3, to the static SettingsDialog3.handleButton.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsDialog3CancelListener implements ActionListener
{
    final SettingsDialog3 owner;

    SettingsDialog3CancelListener(SettingsDialog3 owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event)
    {
        SettingsDialog3.handleButton(owner, event);
    } // method
} // class
