/*
 * Drives a button's drop-down popup and hover state from mouse events. A press either opens the
 * menu below the button or closes it when the model is already locked. The popupShown flag, set
 * during the press, lets the matching release be consumed so the button does not also fire. Hover
 * and exit update the button's hovered and armed flags and report the last pointer position. A
 * nonzero AppLogger.suspended takes the locked or active paths regardless of state.
 */
package seldanor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ButtonModel;
import javax.swing.JPopupMenu;

class PopupMouseAdapter extends MouseAdapter {

  private boolean popupShown = false;

  final ActionButton myowner;

  PopupMouseAdapter(ActionButton owner) {
    myowner = owner;
  }

  @Override
  public void mousePressed(final MouseEvent evt) {
    int on = AppLogger.suspended;
    popupShown = false;
    JPopupMenu menu = myowner.getPopupMenu();
    if (menu == null)
      return;
    if (on == 0 && !(myowner.getModel() instanceof LockableButtonModel))
      return;
    ButtonModel model = myowner.getModel();
    LockableButtonModel m = (LockableButtonModel) model;
    // A locked model means the menu is already up, so this press resets the model and drops the
    // popup listener instead of reopening it.
    if (on != 0 || m.isLocked()) {
      m.reset();
      menu.removePopupMenuListener(ActionButton.popupListener(myowner));
      popupShown = true;
    }
    else {
      // Only presses inside the button with at least one menu item open the menu, shown at x 0 and
      // y equal to the button height, just below it.
      if (!myowner.isInside(evt.getPoint()))
        return;
      if (0 >= menu.getComponentCount())
        return;
      m.press();
      menu.addPopupMenuListener(ActionButton.popupListener(myowner));
      menu.show(myowner, 0, myowner.getHeight());
      popupShown = true;
    }
  }

  @Override
  public void mouseReleased(MouseEvent evt) {
    if (AppLogger.suspended != 0
            || popupShown) {
      // Clearing the flag here keeps a later release, with no popup shown, from being consumed.
      popupShown = false;
      evt.consume();
    }
  }

  @Override
  public void mouseEntered(MouseEvent evt) {
    ActionButton.setHovered(myowner, true);
    boolean on = myowner.isActive();
    // Armed only while the button is active and the pointer lies inside it; inactive buttons skip
    // the hover report.
    if (AppLogger.suspended == 0) {
      if (!on)
        return;
      ActionButton.setArmed(myowner, myowner.isInside(evt.getPoint()));
    }
    ActionButton.fireHover(myowner,
            ActionButton.lastX(myowner),
            ActionButton.lastY(myowner));
  }

  @Override
  public void mouseExited(MouseEvent evt) {
    ActionButton.setHovered(myowner, false);
    ActionButton.setArmed(myowner, false);
    ActionButton t = myowner;
    if (AppLogger.suspended != 0
            || t.isActive()) {
      ActionButton.fireHover(t,
              ActionButton.lastX(myowner),
              ActionButton.lastY(myowner));
    }
  }
}
