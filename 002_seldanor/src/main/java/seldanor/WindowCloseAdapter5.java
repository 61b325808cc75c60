package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseAdapter5 extends WindowAdapter
{

	final OptionsDialog owner;

	WindowCloseAdapter5(OptionsDialog optionsdialog)
    {
		owner = optionsdialog;
    }

    public void windowClosing(WindowEvent we) {

        OptionsDialog.onWindowClosing(owner, we);

    }

}
