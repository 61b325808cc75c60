/*
 * Runs one command through the application's shared action handler. When run, it builds an
 * ActionEvent whose command string is read from ActionHost.downloadAction under a key set in the
 * static block, and passes it to AppContext's handleAction. The Registry given to the constructor
 * is kept in a field, but run does not read it.
 */
package seldanor;

import java.awt.event.ActionEvent;

class ActionFiringTask implements Runnable {

  /**
   * Lookup key, assigned once by the static block before any instance exists; run uses it to fetch
   * the command string from the action.
   */
  private static final String ACTION_KEY;
  final Registry registry;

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
          ACTION_KEY = (new String(buffer)).intern();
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
            key = 'w';
            break;
          case 1:
            key = 'i';
            break;
          case 2:
            key = 'Y';
            break;
          case 3:
            key = '!';
            break;
          default:
            key = 'i';
            break;
        }
        chars[pos] = (char) (c ^ key);
        j++;
        if (k != 0) break;
        chars = buffer;
        pos = k;
      } while (true);
      flag = true;
    } while (true);
  }

  ActionFiringTask(Registry owner) {
    registry = owner;
  }

  @Override
  public void run() {
    // The event's source is this task and its id is 0. The command is cast to String, so a
    // non-String value stored under the key fails with ClassCastException.
    AppContext.getInstance()
        .handleAction(
            new ActionEvent(
                this, 0, (String) ActionHost.downloadAction.getValue(ACTION_KEY)));
  }
}
