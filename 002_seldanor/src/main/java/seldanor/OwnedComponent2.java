/*
 * Bare JComponent subclass that only keeps a reference to its ChartSettingsDialog.
 */
package seldanor;

import javax.swing.JComponent;

class OwnedComponent2 extends JComponent {

	final ChartSettingsDialog owner;

	OwnedComponent2(ChartSettingsDialog d) {
		this.owner = d;
	}
}
