package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Applies the marker position to the chart value and refreshes the chart.
 */
class ChartDeletePointListener implements ActionListener {

	/** The owner. */
	final ChartModel owner;

	/**
	 * Instantiates a new chart action listener.
	 *
	 * @param owner the owner
	 */
	ChartDeletePointListener(final ChartModel owner) {
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(final ActionEvent e) {
		// Passes the point index noted when the menu opened and the clicked time to
		// profile.setValue; refresh marks the jump modified and tells the listeners.
		owner.profile.setValue(
				owner.item, owner.clickPoint.getX(), 0.0);
		owner.refresh();
	}

}
