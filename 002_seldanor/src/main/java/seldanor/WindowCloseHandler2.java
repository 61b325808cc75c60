package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseHandler2 extends WindowAdapter {
   final ActionController2 owner;

   WindowCloseHandler2(ActionController2 owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void windowClosing(WindowEvent event) {
      ActionController2.handleWindowClosing(this.owner, event);
   }
}
