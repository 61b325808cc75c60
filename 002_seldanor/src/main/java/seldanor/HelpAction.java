/*
 * Swing action that builds a help address from AppConfig's service URL, a path separator and
 * either the action's stored value or a fallback string, then logs it and checks it with
 * UrlValidator; an address that fails the check causes an error dialog and a severe log entry.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

public class HelpAction extends AbstractAction {

  /**
   * Массив вспомогательных строк. Строки хранятся закодированными: каждый символ
   * сложен по XOR с ключом, выбираемым по позиции символа (позиция % 5).
   */
  private static final String[] strings;
  static {
    String[] codes = {
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
    };
    String[] $stringsMap = new String[9];
    int p = -1;
    for (int i = p; i < 8;) {
      char[] c = codes[++i].toCharArray();
      char[] d = c;
      int j = 0;
      for (; j < d.length; ++j) {
        d[j] ^=
          (j % 5 == 0) ? 0x46 :
          (j % 5 == 1) ? 0x7c :
          (j % 5 == 2) ? 0x6a :
          (j % 5 == 3) ? 0x35 : 0x5d;
      }
      $stringsMap[i] = new String(d).intern();
    }
    strings = $stringsMap;
  }

  public HelpAction(String l) {
    super(l);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    boolean f = AppConfig.bypass;
    // AbstractAction.getValue returns null for a key that was never put, so the fallback
    // strings[2] is used then; with AppConfig.bypass set the stored value is taken as it is.
    String s = new StringBuilder()
      .append(strings[6]).append(AppConfig.getServiceUrl())
      .append(strings[5])
      .append(File.separator)
      .append(f || getValue(strings[4]) != null
        ? getValue(strings[4]) : strings[2])
      .toString();

    AppLogger.getLogger().fine(strings[8] + s + "");
    // With bypass set, validation and the dialog are skipped and the severe entry is always
    // logged.
    if (!f) {
      if (UrlValidator.validate(s))
        return;
      JOptionPane.showMessageDialog(AppContext.getInstance(),
        strings[1] + s + strings[0],
        strings[7],
        JOptionPane.ERROR_MESSAGE);
    }
    AppLogger.getLogger().severe(strings[8] + s + strings[3]);
  }
}
