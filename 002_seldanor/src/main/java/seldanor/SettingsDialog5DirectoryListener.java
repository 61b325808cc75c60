/*
 * Sends each action event, with its SettingsDialog5, to the static
 * SettingsDialog5.invokeChooseDirectory.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsDialog5DirectoryListener implements ActionListener
{
    final SettingsDialog5 owner;

    SettingsDialog5DirectoryListener(SettingsDialog5 owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event)
    {
        SettingsDialog5.invokeChooseDirectory(owner, event);
    } // method
} // class
