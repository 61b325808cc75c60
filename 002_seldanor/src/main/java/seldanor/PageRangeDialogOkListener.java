/*
 * Forwards each button action event to the static PageRangeDialog.invokeButtonAction, together
 * with the dialog instance it was constructed for.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PageRangeDialogOkListener implements ActionListener
{
    final PageRangeDialog owner;
    
    PageRangeDialogOkListener(PageRangeDialog owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        PageRangeDialog.invokeButtonAction(owner, e);
    } // method
} // class
