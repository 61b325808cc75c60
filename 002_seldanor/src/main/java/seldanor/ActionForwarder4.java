package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder4 implements ActionListener
{
    final PageRangeDialog owner;
    
    ActionForwarder4(PageRangeDialog owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        PageRangeDialog.invokeButtonAction(owner, e);
    } // method
} // class
