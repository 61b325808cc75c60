package seldanor;

import java.awt.Dimension;

import javax.swing.JComponent;

/** A transparent margin at an edge of the statistics charts window. */
class DialogEdgeComponent extends JComponent {

	private static final long serialVersionUID = 1L;

	final ChartSettingsDialog owner;

	DialogEdgeComponent(ChartSettingsDialog owner) {
		this.owner = owner;
		setPreferredSize(new Dimension(5, 5));
	}
}
