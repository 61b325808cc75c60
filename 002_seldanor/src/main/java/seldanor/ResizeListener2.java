/*
 * Forwards each resize of the listened component to LicenseDialog's static relay, passing the
 * owning dialog.
 */
package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener2 extends ComponentAdapter{

  final LicenseDialog owner;

  ResizeListener2(LicenseDialog o){
    owner = o;
  }
  
  @Override
  public void componentResized(ComponentEvent e){
    LicenseDialog.relayComponentResized(owner, e);
  }

}
