/*
 * Makes closing the owner dialog's window set its option pane's value to CLOSED_OPTION, so the
 * pane reports a closed answer.
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

class CancelOnCloseAdapter extends WindowAdapter {
   final OptionDialog owner;
		CancelOnCloseAdapter(OptionDialog owner) {
			this.owner = owner;
		}
		public void windowClosing(WindowEvent e) {
			owner.optionPane.setValue(JOptionPane.CLOSED_OPTION);
		}
	}
