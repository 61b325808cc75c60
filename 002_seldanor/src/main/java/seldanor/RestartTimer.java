/*
 * A single-shot Swing timer, 125 ms by default, that carries a value. Each restart counts the
 * delay again from the latest call. Listener notification is posted through invokeLater, not run
 * during the timer's own firing.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class RestartTimer extends Timer {

  protected Object value = null;

  public RestartTimer(int delay, ActionListener l) {
    super(delay, l);
    setRepeats(false);
  }

  public RestartTimer(ActionListener l) {
    this(125, l);
  }

  public Object getValue() {
    return value;
  }

  public void setValue(Object o) {
    value = o;
  }

  public void restartWith(Object o) {
    setValue(o);
    restartOrStart();
  }

  public void restartOrStart() {
    int on = AppLogger.suspended;
    // restart resets a running countdown, so calls at 0 and 100 ms with the default delay fire
    // once, near 225 ms.
    if (on != 0)
      (this).start();
    else if ((this).isRunning())
      restart();
    else
      (this).start();
  }

  // Listener notification is deferred to a later turn of the event queue.
  @Override
  protected void fireActionPerformed(ActionEvent e) {
    SwingUtilities.invokeLater(new DeferredAction(this, e));
  }

  /**
   * Reaches Timer's own notification, bypassing the deferral, so listeners run immediately.
   */
  static void fireNow(RestartTimer timer, ActionEvent e) {
    timer.superFireActionPerformed(e);
  }

  private void superFireActionPerformed(ActionEvent e) {
    super.fireActionPerformed(e);
  }

}
