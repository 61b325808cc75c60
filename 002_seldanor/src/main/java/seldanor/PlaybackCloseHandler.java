/*
 * Sends window-closing events to the static ActionController2.handleWindowClosing, paired with the
 * controller given at construction.
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class PlaybackCloseHandler extends WindowAdapter {
   final ActionController2 owner;

   PlaybackCloseHandler(ActionController2 owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void windowClosing(WindowEvent event) {
      ActionController2.handleWindowClosing(this.owner, event);
   }
}
