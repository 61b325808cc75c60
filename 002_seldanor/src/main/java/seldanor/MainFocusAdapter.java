package seldanor;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MainFocusAdapter extends FocusAdapter
{                


	final DialogUtils owner;

	MainFocusAdapter(DialogUtils dialogutils)
    {
		owner = dialogutils;
    }

    public void focusGained(FocusEvent focusevent)
    {
        DialogUtils.onFocusGained(owner, focusevent);
    }

}
