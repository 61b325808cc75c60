/*
 * Passes each action event it receives, together with the SettingsDialog given at construction, to
 * the static SettingsDialog.onButtonAction.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegateListener implements ActionListener
{
    ActionDelegateListener(SettingsDialog owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        SettingsDialog.onButtonAction(owner, e);
    } // method
    
    final SettingsDialog owner;
} // class
