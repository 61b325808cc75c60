/*
 * Forwards each key press on the listened component to SettingsDialog3's static handler, passing
 * along the owning dialog.
 */
package seldanor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyPressAdapter extends KeyAdapter{


  final SettingsDialog3 owner;
  
  
  KeyPressAdapter(SettingsDialog3 o){
    owner = o;
  }
  
  @Override
  public void keyPressed(KeyEvent e){
    SettingsDialog3.handleKey(owner, e);
  }

  
}
