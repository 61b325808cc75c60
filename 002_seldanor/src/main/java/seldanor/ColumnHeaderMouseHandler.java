/*
 * Turns clicks on a table header into sort requests. The clicked view column is mapped to a model
 * column, its direction is read from ColumnHeaderRenderer, and Registry sorts by it. The instance
 * and the header are both static, so getInstance(JTableHeader) must run before getInstance() or
 * any mouse event, and a header passed on later calls is ignored. After the sort, entries that
 * were selected before are selected again, and the header is repainted.
 */
package seldanor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

class ColumnHeaderMouseHandler extends MouseAdapter {

  private static final String NOT_INITIALIZED_MESSAGE;
  private static JTableHeader header;
  private static ColumnHeaderMouseHandler instance;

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
          NOT_INITIALIZED_MESSAGE = (new String(buffer)).intern();
          instance = null;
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
            key = '\031';
            break;
          case 1:
            key = '\002';
            break;
          case 2:
            key = 'L';
            break;
          case 3:
            key = '\027';
            break;
          default:
            key = '\003';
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

  private ColumnHeaderMouseHandler(JTableHeader tableHeader) {
    header = tableHeader;
  }

  /**
   * While bypassFlag is false, only the first call creates the instance and stores the header.
   * While it is true, nothing is created, so the result may be null.
   */
  public static ColumnHeaderMouseHandler getInstance(JTableHeader tableHeader) {
    ColumnHeaderMouseHandler current = instance;
    if (!AppConfig.bypassFlag)
      if (current != null) return getInstance();
      else instance = new ColumnHeaderMouseHandler(tableHeader);
    return getInstance();
  }

  /**
   * Throws NullPointerException with the stored message if no instance exists yet, unless
   * bypassFlag is set, in which case it may return null.
   */
  public static ColumnHeaderMouseHandler getInstance() {
    ColumnHeaderMouseHandler current = instance;
    if (!AppConfig.bypassFlag)
      if (current == null) throw new NullPointerException(NOT_INITIALIZED_MESSAGE);
    return instance;
  }

  @Override
  public void mouseClicked(MouseEvent mouseevent) {
    // Only a click sorts; press and release just repaint.
    sortColumn(header.columnAtPoint(mouseevent.getPoint()));
  }

  public void sortColumn(int viewIndex) {
    boolean flag = AppConfig.bypassFlag;
    int modelIndex = header.getTable().convertColumnIndexToModel(viewIndex);

    // Direction is looked up by model column, so the renderer must key its state by model index,
    // not by view position.
    boolean descending = ColumnHeaderRenderer.getRenderer().isDescending(modelIndex);

    // Selected entries are captured before sorting so that they can be found again by number once
    // rows are reordered.
    Entry selectedEntry[] = JumpTableSelection.selectedEntries;

    Registry.getInstance().sortBy(modelIndex, descending, true);
    if (flag) return;
    // Each non-null entry is located by its number: indexOf gives its place in Registry and getRow
    // turns that into a table row. That cell in the clicked column is then toggled into the
    // selection (toggle true, extend false).
    if (selectedEntry != null) {
      Entry entries[] = selectedEntry;
      int count = entries.length;
      int j = 0;
      do {
        if (!flag) {
          if (j >= count) break;
          Entry entry = entries[j];
          if (!flag)
            if (entry != null)
              ColumnTablePanel.getInstance()
                  .getTable()
                  .changeSelection(
                      Registry.getInstance()
                          .getRow(Registry.getInstance().indexOf(entry.getNumber())),
                      viewIndex,
                      true,
                      false);
          j++;
          if (flag) break;
          continue;
        }
        break;
      } while (true);
    }

    // Repaint lets the renderer redraw the header with the new sort state.
    header.repaint();
  }

  @Override
  public void mousePressed(MouseEvent mouseevent) {
    header.repaint();
  }

  @Override
  public void mouseReleased(MouseEvent mouseevent) {
    header.repaint();
  }
}
