package seldanor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;

/**
 * A window of two one-column lists of texts, one a tab, edited in place. Nothing in the program opens it and nothing
 * tells what the lists hold: it has what its listeners call. Tab leaves a list at its ends, a list that loses the
 * focus ends its edit, so does a change of tab, and the close button, Escape or closing the window close it.
 */
class ActionController extends JDialog {

    final JTabbedPane tabs = new JTabbedPane();
    final JTable firstTable;
    final JTable secondTable;
    final JButton closeButton = new JButton("Close");

    ActionController(Frame owner, Object[][] firstRows, Object[][] secondRows) {
        super(owner, true);
        firstTable = new JTable(new ColumnClassTableModel(this, firstRows, new Object[] {""}));
        secondTable = new JTable(new TypedTableModel2(this, secondRows, new Object[] {""}));
        firstTable.addKeyListener(new KeyHandler2(this));
        firstTable.addFocusListener(new FocusLostHandler(this));
        secondTable.addKeyListener(new KeyPressAdapter4(this));
        secondTable.addFocusListener(new FocusForwarder(this));
        tabs.addTab("", new JScrollPane(firstTable));
        tabs.addTab("", new JScrollPane(secondTable));
        tabs.addChangeListener(new ChangeForwarder4(this));
        closeButton.addActionListener(new ControllerActionListener(this));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);
        getContentPane().add(tabs, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().registerKeyboardAction(new RunAction(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new ActionWindowListener(this));
        addComponentListener(new ResizeAdapter2(this));
        setResizable(false);
        pack();
        setLocation(AppConfig.locationFor(owner, this));
    }

    private void close() {
        AppConfig.saveLocation(this, getLocation());
        dispose();
    }

    private static void stopEditing(JTable table) {
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
    }

    void onWindowClosing(WindowEvent e) {
        close();
    }

    static void handleAction(ActionController controller, ActionEvent e) {
        controller.close();
    }

    /** Escape presses the close button. */
    static void run(ActionController controller) {
        controller.closeButton.doClick();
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

    /** The list of the tab left ends its edit. */
    static void invokeStateChanged(ActionController controller, ChangeEvent e) {
        stopEditing(controller.firstTable);
        stopEditing(controller.secondTable);
    }

    static void handleResized(ActionController controller, ComponentEvent e) {
        controller.pack();
    }
}
