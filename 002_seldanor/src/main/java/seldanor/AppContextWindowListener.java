/*
 * Forwards closing, iconifying and deiconifying, each with the AppContext given at construction,
 * to AppContext's matching static handlers; other window events keep WindowAdapter's empty
 * defaults.
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class AppContextWindowListener extends WindowAdapter {

  final AppContext frame;

  AppContextWindowListener(AppContext appcontext) {
    frame = appcontext;
  }

  @Override
  public void windowClosing(WindowEvent event) {
    AppContext.onWindowClosing(frame, event);
  }

  @Override
  public void windowDeiconified(WindowEvent event) {
    AppContext.onWindowDeiconified(frame, event);
  }

  @Override
  public void windowIconified(WindowEvent event) {
    AppContext.onWindowIconified(frame, event);
  }
}
