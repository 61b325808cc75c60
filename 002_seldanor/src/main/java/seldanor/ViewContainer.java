/*
 * Gives access to a view's component, bounds and shown state, with a shared DefaultView instance.
 */
package seldanor;

import java.awt.Component;
import java.awt.Rectangle;

interface ViewContainer {

	Component getComponent();
	
	Rectangle getBounds();

	boolean isShown();

	/**
	 * Default instance.
	 */
	static final ViewContainer DEFAULT = new DefaultView();

}
