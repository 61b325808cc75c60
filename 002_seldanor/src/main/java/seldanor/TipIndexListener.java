/*
 * Records which tip to show next whenever the owner's tip-of-the-day component reports a change to
 * the property named in property. The stored index is one past the new tip, wrapping to the start.
 */
package seldanor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class TipIndexListener implements PropertyChangeListener {

  final TipOfTheDayRunner owner;

  TipIndexListener(TipOfTheDayRunner runner) {
    owner = runner;
  }

  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    boolean tipChanged = property.equals(evt.getPropertyName());
    int next = tipChanged ? 1 : 0;
    // With AppConfig.flag set, the stored index is simply 1 for this property and 0 for any other,
    // with no wrap.
    if (!AppConfig.flag) {
      if (tipChanged) {
        // With 5 tips and a new value of 4, next is (4+1) % 5 = 0. The tip count must be above
        // zero, since the modulo divides by it.
        next = (((Integer) evt.getNewValue()).intValue() + 1)
              % owner.owner.tipOfTheDay.getModel().getTipCount();
      }
      else
        return;
    }
    AppConfig.setTipIndex(next);
  }

  private static final String property = decode("\u002e\u0067\u0038\u0049\u0024\u0023\u0066\u001e\u0052\u0031"); // currentTip

  // Reverses the XOR obfuscation of the string constant.
  private static String decode(String s) {
    // Each char is XORed with a key picked by its position mod 5; the result is interned so equal
    // results share one instance.
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 77;
          break;
        case 1:
          key = 18;
          break;
        case 2:
          key = 74;
          break;
        case 3:
          key = 59;
          break;
        default:
          key = 65;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
