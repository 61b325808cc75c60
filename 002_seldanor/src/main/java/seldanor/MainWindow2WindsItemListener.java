/*
 * Sends each item state change to the static MainWindow2.applyWinds, together with the owning
 * window, for it to apply.
 */
package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MainWindow2WindsItemListener implements ItemListener
{
    MainWindow2WindsItemListener(MainWindow2 owner)
    {
        this.owner = owner;
    }

    public void itemStateChanged(ItemEvent e)
    {
        MainWindow2.applyWinds(owner, e);
    } // method
    
    final MainWindow2 owner;
} // class
