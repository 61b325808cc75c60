package seldanor;

import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** Hands a finished change of the jump table's selection on to the selection update. */
class TableSelectionHandler implements ListSelectionListener {

    final ColumnTablePanel panel;

    TableSelectionHandler(ColumnTablePanel panel) {
        this.panel = panel;
    }

    public void valueChanged(ListSelectionEvent e) {
        if (!e.getValueIsAdjusting()) {
            SwingUtilities.invokeLater(new SelectionUpdateTask(this));
        }
    }
}
