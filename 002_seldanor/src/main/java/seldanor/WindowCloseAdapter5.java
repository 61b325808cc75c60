package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseAdapter5 extends WindowAdapter
{

	final MainPanel owner;

	WindowCloseAdapter5(MainPanel optionsdialog)
    {
		owner = optionsdialog;
    }

    public void windowClosing(WindowEvent we) {

        MainPanel.relayWindowClosing(owner, we);

    }

}
