/*
 * While the mouse is over the chart settings dialog, it shows a crosshair cursor and makes
 * tooltips appear at once and stay. On exit it restores the delays given at construction.
 */
package seldanor;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ToolTipManager;

class TooltipCursorListener extends MouseAdapter {
	
	final ChartSettingsDialog component;

	/**
	 * Delays in milliseconds that mouseExited puts back. ToolTipManager is shared by every
	 * component, so the changes on entry affect tooltips across the whole application until the
	 * mouse leaves.
	 */
	final int initialDelay, reshowDelay, dismissDelay; 
	
	TooltipCursorListener(ChartSettingsDialog component, int initialDelay, int reshowDelay, int dismissDelay) {
		this.component = component;
		this.initialDelay = initialDelay;
		this.reshowDelay = reshowDelay;
		this.dismissDelay = dismissDelay;
	}
	
	@Override
	public void mouseEntered(MouseEvent evt) {
		component.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
		ToolTipManager.sharedInstance().setInitialDelay(0);
		ToolTipManager.sharedInstance().setReshowDelay(0);
		ToolTipManager.sharedInstance().setDismissDelay(Integer.MAX_VALUE);
	}


	@Override
	public void mouseExited(MouseEvent evt) {
		ToolTipManager.sharedInstance().setInitialDelay(initialDelay);
		ToolTipManager.sharedInstance().setReshowDelay(reshowDelay);
		ToolTipManager.sharedInstance().setDismissDelay(dismissDelay);
		// A null cursor makes the component inherit its parent's cursor.
		component.setCursor(null);
	}
	
}
