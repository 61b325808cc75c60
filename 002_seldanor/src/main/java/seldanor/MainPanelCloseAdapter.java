/*
 * Hands window-closing events to MainPanel.relayWindowClosing, along with the MainPanel given at
 * construction.
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MainPanelCloseAdapter extends WindowAdapter
{

	final MainPanel owner;

	MainPanelCloseAdapter(MainPanel optionsdialog)
    {
		owner = optionsdialog;
    }

    public void windowClosing(WindowEvent we) {

        MainPanel.relayWindowClosing(owner, we);

    }

}
