package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemStateListener2 implements ItemListener
{
    ItemStateListener2(MainWindow2 owner)
    {
        this.owner = owner;
    }

    public void itemStateChanged(ItemEvent e)
    {
        MainWindow2.invokeItemChanged(owner, e);
    } // method
    
    final MainWindow2 owner;
} // class
