package seldanor;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ToolTipManager;

/**
 * Mouse listener which changes the cursor and makes tooltips show at once and
 * stay while the pointer is over the component; the given delays are restored on exit.
 */
class TooltipHoverListener extends MouseAdapter
{
    final int initialDelay;
    final int reshowDelay;
    final int dismissDelay;
    final OwnerPanel owner;

    TooltipHoverListener(OwnerPanel owner, int initialDelay, int reshowDelay, int dismissDelay)
    {
        this.owner = owner;
        this.initialDelay = initialDelay;
        this.reshowDelay = reshowDelay;
        this.dismissDelay = dismissDelay;
    }

    public void mouseEntered(MouseEvent e)
    {
        owner.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
        ToolTipManager.sharedInstance().setInitialDelay(0);
        ToolTipManager.sharedInstance().setReshowDelay(0);
        ToolTipManager.sharedInstance().setDismissDelay(Integer.MAX_VALUE);
    } // method

    public void mouseExited(MouseEvent e)
    {
        ToolTipManager.sharedInstance().setInitialDelay(initialDelay);
        ToolTipManager.sharedInstance().setReshowDelay(reshowDelay);
        ToolTipManager.sharedInstance().setDismissDelay(dismissDelay);

        owner.setCursor(null);
    } // method
} // class
