/*
 * Forwards each key press to ActionController.handleKeyPressed, together with the controller given
 * at construction.
 */
package seldanor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyHandler2 extends KeyAdapter {
   final ActionController owner;
   KeyHandler2(ActionController w) {
      owner = w;
   }
   @Override
   public void keyPressed(KeyEvent k) {
      ActionController.handleKeyPressed(owner, k);
   }
}
