/*
 * When a window is closing and AppConfig.bypass is off, an unsaved session's text is copied into
 * the viewer's status field, the viewer is marked dirty and the context is deactivated; the
 * session reference is cleared in every case.
 */
package seldanor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ContextWindowAdapter extends WindowAdapter {
  
  final AppContext context;
  
  ContextWindowAdapter(AppContext context) {
    this.context = context;
  }
  
  @Override
  public void windowClosing(WindowEvent e) {
    if (!AppConfig.bypass) {
      if (!(context.session.saved)) {
        ImageViewerState.getInstance().statusField.setText(context.session.getText());
        ImageViewerState.getInstance().setDirty(true);
      }
      context.setActive(false);
    }
    context.session = null;
  }
}
