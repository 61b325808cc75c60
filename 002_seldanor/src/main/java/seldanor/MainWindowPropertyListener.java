package seldanor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Refreshes the shared helper and the main window on property changes.
 */
@SuppressWarnings("unused")

class MainWindowPropertyListener implements PropertyChangeListener{
	
	
	final MainWindow2 owner;
	
	MainWindowPropertyListener(MainWindow2 owner){
		this.owner=owner;
	}
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		MainWindow2.helper.refresh();
		owner.refresh();

	}
	
	

}
