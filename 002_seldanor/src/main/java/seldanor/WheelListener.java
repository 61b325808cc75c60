/*
 * Turns mouse-wheel motion over the chart into events on the shared PropertyBroker, publishing -1
 * for negative rotation (away from the user) and +1 for positive rotation, under the name held in
 * property.
 */
package seldanor;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class WheelListener implements MouseWheelListener {

  final ChartModel view;

  WheelListener(ChartModel m) {
    view = m;
  }

  @Override
  public void mouseWheelMoved(MouseWheelEvent e) {
    boolean on = AppConfig.suppressWheel;
    int n = e.getWheelRotation();
    // When not suppressed, a negative rotation publishes -1 and returns; otherwise the rotation is
    // read again, and a positive value publishes +1. When suppressed, only positive rotation
    // publishes; zero rotation never does.
    if (!on) {
      if (n < 0) {
        PropertyBroker.getInstance().firePropertyChange(this, property,
                Integer.valueOf(-1));
        if (!on)
          return;
      }
      n = e.getWheelRotation();
    }
    if (n > 0) {
      PropertyBroker.getInstance().firePropertyChange(this, property,
              Integer.valueOf(1));
    }
  }

  private static final String property = decode("\u0030\u0013\u0054\u0075\u001d\u0037\u001f\u0057\u007e\u002d\u002b\u001f\u005e\u0064"); // selectionShift

  // Reverses the XOR obfuscation of the string constant.
  private static String decode(String s) {
    char[] chars = s.toCharArray();
    // The five keys repeat every five chars, chosen by i mod 5.
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 67; break;
        case 1:
          key = 118; break;
        case 2:
          key = 56; break;
        case 3:
          key = 16; break;
        default:
          key = 126; break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

}
