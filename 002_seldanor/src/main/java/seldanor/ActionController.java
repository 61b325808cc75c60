package seldanor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;

/**
 * The owner its listeners name, with what they call; nothing in the program opens it. Tab leaves a list at its ends,
 * a list that loses the focus ends its edit, so does the list in the focus on a change of tab, and the close button,
 * Escape or closing the window close it.
 */
class ActionController extends JDialog {

    private static void stopEditing(JTable table) {
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
    }

    void onWindowClosing(WindowEvent e) {
        dispose();
    }

    static void handleAction(ActionController controller, ActionEvent e) {
        controller.dispose();
    }

    static void run(ActionController controller) {
        controller.dispose();
    }

    /** Tab on the last row (Shift-Tab on the first) goes on to the next (previous) component. */
    static void handleKeyPressed(ActionController controller, KeyEvent e) {
        JTable table = (JTable) e.getSource();
        if (e.getKeyCode() == KeyEvent.VK_TAB
                && (e.isShiftDown() ? table.getSelectedRow() <= 0 : table.getSelectedRow() == table.getRowCount() - 1)) {
            e.consume();
            if (e.isShiftDown()) {
                table.transferFocusBackward();
            } else {
                table.transferFocus();
            }
        }
    }

    /** A list that the focus leaves (not for its own cell editor) ends its edit. */
    static void handleFocusLost(ActionController controller, FocusEvent e) {
        JTable table = (JTable) e.getSource();
        if (!table.isAncestorOf(e.getOppositeComponent())) {
            stopEditing(table);
        }
    }

    /** The list in the focus (or whose cell editor has it) ends its edit on a change of tab. */
    static void invokeStateChanged(ActionController controller, ChangeEvent e) {
        Component focused = controller.getFocusOwner();
        JTable table = focused instanceof JTable ? (JTable) focused
                : (JTable) SwingUtilities.getAncestorOfClass(JTable.class, focused);
        if (table != null) {
            stopEditing(table);
        }
    }

    static void handleResized(ActionController controller, ComponentEvent e) {
        controller.pack();
    }
}
