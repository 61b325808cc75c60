/*
 * Relays each resize of a component it listens to, with its AppContext, to
 * AppContext.relayComponentResized; other component events keep ComponentAdapter's empty defaults.
 */
package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class AppContextResizeListener extends ComponentAdapter {
   final AppContext context;

   AppContextResizeListener(AppContext context) {
      this.context = context;
   }

   @Override
   public void componentResized(ComponentEvent event) {
      AppContext.relayComponentResized(this.context, event);
   }
}
