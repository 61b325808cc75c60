package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VxActionListener2 implements ActionListener
{
    final SettingsDialog5 owner;

    VxActionListener2(SettingsDialog5 owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event)
    {
        SettingsDialog5.invokeChooseDirectory(owner, event);
    } // method
} // class
