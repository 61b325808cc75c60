package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowStateListener2 extends WindowAdapter {

  final AppContext frame;

  WindowStateListener2(AppContext appcontext) {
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
