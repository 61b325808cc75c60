/*
 * Adds a labelled annotation to a chart's profile at the last clicked point. The user first picks
 * one of the profile's item texts, then edits that text in a second dialog. The profile's name is
 * set to the picked text and the annotation takes the edited text. The chart is then marked
 * modified and Registry refreshes. The three dialog strings come from MESSAGES, filled once in the
 * static block.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JOptionPane;

class ListChoiceActionListener implements ActionListener {

  private static final String MESSAGES[];
  final ChartModel chart;

  // Decodes the obfuscated literals with a rotating XOR key; the slots are filled in the order 0, 1, 2.
  static {
    String strings[] = new String[3];
    int index = 0;
    String encoded = "";
    int step = -1;
    while (true) {
      char chars[] = encoded.toCharArray();
      int length = chars.length;
      int j = 0;
      char buffer[] = chars;
      boolean flag;
      if (length != 1) flag = true;
      else flag = false;
      while (true) {
        if (flag) {
          if (length <= j) break;
          flag = false;
          continue;
        }
        int pos = j;
        while (true) {
          char c = buffer[pos];
          char key;
          switch (j % 5) {
            case 0:
              key = '/';
              break;
            case 1:
              key = 'q';
              break;
            case 2:
              key = ']';
              break;
            case 3:
              key = '_';
              break;
            default:
              key = 'T';
              break;
          }
          buffer[pos] = (char) (c ^ key);
          j++;
          if (length != 0) break;
          pos = length;
        }
        flag = true;
      }
      String s = (new String(buffer)).intern();
      strings[index] = s;
      if (step == 1) {
        MESSAGES = strings;
        break;
      }
      if (step == 0) {
        index = 2;
        step = 1;
      } else {
        index = 1;
        step = 0;
      }
      encoded = "";
    }
  }

  ListChoiceActionListener(ChartModel chartModel) {
    chart = chartModel;
  }

  @Override
  public void actionPerformed(ActionEvent actionevent) {
    boolean flag = AppConfig.bypassFlag;
    // Does nothing when getItems returns null or an empty list.
    ArrayList list = chart.profile.getItems();
    if (!flag) {
      if (list != null && !list.isEmpty()) list = chart.profile.getItems();
      else return;
    }
    // Labels are collected by index through getItem(i), so their order matches the list.
    String labels[] = new String[list.size()];
    int i = 0;
    while (i < labels.length) {
      labels[i] = chart.profile.getItem(i).text;
      i++;
      if (flag) return;
    }
    // Returns null on cancel. labels[0] is preselected, and the list was checked to be non-empty,
    // so that index exists.
    String s =
        (String)
            JOptionPane.showInputDialog(
                chart, MESSAGES[1], MESSAGES[2], JOptionPane.QUESTION_MESSAGE, null, labels, labels[0]);
    if (s == null) return;
    if (!flag) {
      String label = s;

      // The second dialog starts with the picked text; cancelling it returns before the profile
      // name or annotation changes.
      s = JOptionPane.showInputDialog(chart, MESSAGES[0], s);

      if (s == null) return;
      // label still holds the picked text, while s now holds the edited text used for the
      // annotation.
      chart.profile.setName(label);
    }
    // X is stored as is, while Y first goes through Base64Codec.toStorage with the metric setting.
    chart.profile
        .addAnnotation(
            chart.clickPoint.getX(),
            Base64Codec.toStorage(AppConfig.isMetric(), chart.clickPoint.getY()),
            s);

    chart.setModified(true);

    Registry.getInstance().refresh();
  }
}
