/*
 * A text action that, while AutoCompleteDecorator.active is false, chooses a delegate on each
 * event. If the auto-complete adaptor contains the selected item, the primary action runs;
 * otherwise the fallback runs. The action's name, passed to TextAction, is set once in the static
 * block.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.text.TextAction;

class NonStrictBackspaceAction extends TextAction {

  private static final String ACTION_NAME;
  /**
   * Queried on every event to choose the delegate, so it must be non-null before actionPerformed
   * is called.
   */
  AbstractAutoCompleteAdaptor condition;
  Action fallbackAction;
  Action action;

  // Decodes the obfuscated literal with a rotating XOR key.
  static {
    char chars[] = "".toCharArray();
    int i = chars.length;
    int j = 0;
    int k = i;
    char buffer[] = chars;
    boolean flag;
    if (i != 1) flag = true;
    else flag = false;
    do {
      if (flag) {
        if (k <= j) {
          ACTION_NAME = (new String(buffer)).intern();
          break;
        }
        flag = false;
        continue;
      }
      chars = buffer;
      int pos = j;
      do {
        char c = chars[pos];
        char key;
        switch (j % 5) {
          case 0:
            key = '\003';
            break;
          case 1:
            key = ')';
            break;
          case 2:
            key = 'd';
            break;
          case 3:
            key = '\027';
            break;
          default:
            key = ' ';
            break;
        }
        chars[pos] = (char) (c ^ key);
        j++;
        if (k != 0) {
          break;
        }
        chars = buffer;
        pos = k;
      } while (true);
      flag = true;
    } while (true);
  }

  public NonStrictBackspaceAction(
      Action fallback, Action primary, AbstractAutoCompleteAdaptor selectionModel) {
    super(ACTION_NAME);

    fallbackAction = fallback;
    action = primary;
    condition = selectionModel;
  }

  @Override
  public void actionPerformed(ActionEvent actionevent) {
    boolean flag = AutoCompleteDecorator.active;
    Action target = this;
    if (!flag)
      if (!condition.containsSelectedItem()) target = fallbackAction;
      else {
        // Returns after the primary action so that the fallback does not run as well.
        action.actionPerformed(actionevent);
        if (!flag) return;
      }
    // With active false, this line is reached only when the adaptor lacks the selected item, and
    // target is then the fallback.
    target.actionPerformed(actionevent);
  }
}
