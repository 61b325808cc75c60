package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener7 extends ComponentAdapter {
   final AppContext context;

   ResizeListener7(AppContext context) {
      this.context = context;
   }

   @Override
   public void componentResized(ComponentEvent event) {
      AppContext.relayComponentResized(this.context, event);
   }
}
