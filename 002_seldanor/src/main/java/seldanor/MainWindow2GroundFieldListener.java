/*
 * Sends each action event from its source to the static MainWindow2.handleValueChange, paired with
 * the owning window.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow2GroundFieldListener implements ActionListener
{

	final MainWindow2 owner;

	MainWindow2GroundFieldListener(MainWindow2 mainwindow2)
    {
		owner = mainwindow2;
    }

	public void actionPerformed(ActionEvent ae) {

        MainWindow2.handleValueChange(owner, ae);

    }

}
