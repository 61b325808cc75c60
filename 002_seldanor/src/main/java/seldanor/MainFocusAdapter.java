/*
 * Forwards focus-gained events to the static AppContext.onFocusGained with the stored owner;
 * focus-lost keeps FocusAdapter's empty handler.
 */
package seldanor;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MainFocusAdapter extends FocusAdapter
{                


	final AppContext owner;

	MainFocusAdapter(AppContext dialogutils)
    {
		owner = dialogutils;
    }

    public void focusGained(FocusEvent focusevent)
    {
        AppContext.onFocusGained(owner, focusevent);
    }

}
