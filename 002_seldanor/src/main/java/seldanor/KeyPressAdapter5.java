/*
 * Passes each key press to the static ActionController.handleKeyPressed, together with the given
 * controller; other key events keep KeyAdapter's empty defaults.
 */
package seldanor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key presses to the controller.
 */
class KeyPressAdapter5 extends KeyAdapter{
	
     final ActionController target;
	
	
	
	KeyPressAdapter5(ActionController target){
		this.target=target;
		
	}
	
	 @Override
	public void keyPressed(KeyEvent e) {
	
		ActionController.handleKeyPressed(target, e);
		
	}
	

}
