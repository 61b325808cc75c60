/*
 * Routes window-closing and window-opened events to ConfigDialog's static callbacks, each time
 * passing the owning dialog and the event.
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowHandler extends WindowAdapter{

  final ConfigDialog owner;
  
  WindowHandler(ConfigDialog o){
    owner = o;
  }
  
  @Override
  public void windowClosing(WindowEvent e){
    ConfigDialog.callOnWindowClosing(owner, e);
  }
  
  @Override
  public void windowOpened(WindowEvent e){
    ConfigDialog.callOnWindowOpened(owner, e);
  }

}
