/*
 * On each resize of the watched component, calls PortConfigDialog's static invokeRepack with the
 * owning dialog and the event.
 */
package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeAdapter extends ComponentAdapter {
   final PortConfigDialog owner;
		ResizeAdapter(PortConfigDialog owner) {
			this.owner = owner;
		}
		public void componentResized(ComponentEvent e) {
			PortConfigDialog.invokeRepack(owner, e);
		}
	}
