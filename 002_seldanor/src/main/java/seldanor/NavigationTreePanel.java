package seldanor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeSelectionModel;

public class NavigationTreePanel extends JPanel implements TreeSelectionListener, TreeWillExpandListener {

    private static NavigationTreePanel instance;
    private static DefaultMutableTreeNode rootNode;
    private JScrollPane scrollPane;
    JTree tree;
    private PropertyChangeListener selectionListener = new NavigationTreeModelUpdater(this);
    PropertyChangeListener modelListener = new ModelPropertyListener(this);
    private static final String[] strings;

    static {
        String[] encoded = { "", "\u0039\u0067\u0070\u0034\u0052\u0008", "", "", "\u003b\u0061\u006a\u0029\u0058\u0014\u0041\u0071\u002d\u005a\u001b\u006c\u007a\u000b\u0052\u0003", "", "\u0016\u006d\u0079\"\u0058\u0015\u0069", "\u0008\u006b\u0079\u0033", "\u0016\u006d\u0079\"\u0058\u0015\u0069", "\u0008\u006b\u0079\u0033" }; // [1] "Center", [4] "ActionCommandKey", [6] [8] "logbook", [7] [9] "rigs"
        strings = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            strings[i] = decode(encoded[i]);
        }
    }

    /**
     * XORs each character with a five-step repeating key.
     */
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 122;
                    break;
                case 1:
                    key = 2;
                    break;
                case 2:
                    key = 30;
                    break;
                case 3:
                    key = 64;
                    break;
                default:
                    key = 55;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Returns singleton instance..
     */
    static synchronized NavigationTreePanel getInstance() {
        if (instance == null) {
            instance = new NavigationTreePanel();
        }
        return instance;
    }

    /**
     * Creates a new instance. Builds UI. Adds listeners.
     */
    private NavigationTreePanel() {
        rootNode = new DefaultMutableTreeNode(AppConfig.getRootName());
        populateNodes(rootNode);
        buildUi();
        PropertyBroker.getInstance().addListener(strings[8], selectionListener);
        PropertyBroker.getInstance().addListener(strings[7], selectionListener);
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.addTreeSelectionListener(this);
        tree.addTreeWillExpandListener(this);
        PropertyBroker.getInstance().addListener(strings[6], modelListener);
        PropertyBroker.getInstance().addListener(strings[9], modelListener);
    }

    /**
     * Collapses all nodes to the primary, depth 1 level.
     */
    void collapseAll() {
        int row = tree.getRowCount() - 1;
        while (row > 0) {
            tree.collapseRow(row--);
        }
    }

    /**
     * Populates nodes and subnodes.
     */
    private void populateNodes(DefaultMutableTreeNode rootNode) {
        String[] names = Registry.getTypeNames();
        for (String name : names) {
            DefaultMutableTreeNode subNode = new DefaultMutableTreeNode(name);
            subNode.add(new DefaultMutableTreeNode(strings[0]));
            rootNode.add(subNode);
        }
    }

    /**
     * A {@link TreeWillExpandListener}.
     * 
     * @see TreeWillExpandListener
     */
    public void treeWillCollapse(TreeExpansionEvent e) throws ExpandVetoException {
        DefaultMutableTreeNode node;
        node = (DefaultMutableTreeNode) e.getPath().getLastPathComponent();
        if (node == rootNode) {
            AppContext.getInstance().handleAction(
                new ActionEvent(this, 0, (String) ActionHost.collapseAction.getValue(strings[4])));
            throw new ExpandVetoException(e);
        }

    }

    /**
     * A {@link TreeWillExpandListener}. Dynamically fetches sub nodes of datatype nodes.
     * 
     * @see TreeWillExpandListener
     */
    public void treeWillExpand(TreeExpansionEvent e) throws ExpandVetoException {
        DefaultMutableTreeNode node;
        if (e.getPath().getLastPathComponent() == rootNode) {
            return;
        }
        node = (DefaultMutableTreeNode) (e.getPath().getParentPath().getLastPathComponent());
        if (node == rootNode) {
            String crumbClickedUpon =
                ((DefaultMutableTreeNode) (e.getPath().getLastPathComponent())).toString();
            DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode) e.getPath().getLastPathComponent();
            if (Registry.indexOfType(crumbClickedUpon) != -1) {
                currentNode.removeAllChildren();
                for (Object crumb : Registry.getInstance().getItems(crumbClickedUpon, true,
                    true)) {
                    DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(crumb);
                    if (!crumbClickedUpon.equals(strings[5])) {
                        newNode.add(new DefaultMutableTreeNode(strings[0]));
                    }
                    currentNode.add(newNode);
                }
            }
            ((DefaultTreeModel) tree.getModel()).nodeStructureChanged((DefaultMutableTreeNode) e
                .getPath().getParentPath().getLastPathComponent());
            Registry.getInstance().markLoaded(crumbClickedUpon);
            return;
        }
        node = (DefaultMutableTreeNode) (e.getPath().getParentPath().getLastPathComponent());
        if (node == null) {
            return;
        }
        String typeName = node.toString();
        String crumbClickedUpon = ((DefaultMutableTreeNode) e.getPath().getLastPathComponent()).toString();
        DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode) e.getPath().getLastPathComponent();
        if (Registry.indexOfType(typeName) != -1) {
            currentNode.removeAllChildren();
            for (Integer crumb : Registry.getInstance().getIds(typeName, crumbClickedUpon)) {
                DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(crumb);
                currentNode.add(newNode);
            }
        }
        ((DefaultTreeModel) tree.getModel()).nodeStructureChanged((DefaultMutableTreeNode) e.getPath()
            .getParentPath().getLastPathComponent());
    }

    /**
     * A {@link TreeSelectionEvent} handler. Selects the table row of an id node, the column of a
     * datatype node, or the rows whose value matches a value node.
     */
    public void valueChanged(TreeSelectionEvent e) {
        DefaultMutableTreeNode node;
        node = (DefaultMutableTreeNode) ((JTree) e.getSource()).getLastSelectedPathComponent();
        if (node == null) {
            return;
        }
        if (node.isLeaf()) {
            // Only leaves holding an id select a table row
            if (!(node.getUserObject() instanceof Integer)) {
                return;
            }
            ColumnTablePanel.getInstance().getTable().changeSelection(
                Registry.getInstance().getRow(
                    Registry.getInstance().indexOfId(((Integer) node.getUserObject()).intValue())),
                ColumnTablePanel.getInstance().getTable().getSelectedColumn(), false, false);
            ColumnTablePanel.getInstance().getTable().grabFocus();
            return;
        }
        if (e.getPath().getParentPath() == null) {
            return;
        }
        DefaultMutableTreeNode parentNode =
            ((DefaultMutableTreeNode) e.getPath().getParentPath().getLastPathComponent());
        if (parentNode == rootNode) {
            int leftView = ColumnTablePanel.getInstance().getTable().convertColumnIndexToView(
                Registry.getInstance().findColumn(node.toString()));
            if (ColumnTablePanel.getInstance().isColumnVisible(
                ColumnTablePanel.getInstance().getTable().convertColumnIndexToModel(leftView))) {
                ColumnHeaderMouseHandler.getInstance().sortColumn(leftView);
            }
            return;
        }
        parentNode = ((DefaultMutableTreeNode) e.getPath().getParentPath().getLastPathComponent());
        if (parentNode != null) {
            ColumnTablePanel.getInstance().getTable().clearSelection();
            for (Iterator iter = Registry.getInstance().getJumps().iterator(); iter.hasNext();) {
                Entry jumpNavigable = (Entry) iter.next();

                if (node.getParent() == null) {
                    continue;
                }
                Object value = jumpNavigable.getValue(node.getParent().toString());
                if (value == null) {
                    continue;
                }
                value = jumpNavigable.getValue(node.getParent().toString());
                if (value.toString().equals(node.toString())) {
                    ColumnTablePanel.getInstance().getTable().addRowSelectionInterval(
                        Registry.getInstance().getRow(
                            Registry.getInstance().indexOfId(jumpNavigable.getId())),
                        Registry.getInstance().getRow(
                            Registry.getInstance().indexOfId(jumpNavigable.getId())));
                    ColumnTablePanel.getInstance().getTable().scrollRectToVisible(
                        ColumnTablePanel.getInstance().getTable().getCellRect(
                            Registry.getInstance().getRow(
                                Registry.getInstance().indexOfId(jumpNavigable.getId())), 0, true));
                }
            }
        }
    }

    /**
     * Fills the panel with stuff.
     */
    private void buildUi() {
        scrollPane = new JScrollPane();
        tree = new JTree();
        InputFocusListener focusHandler = new InputFocusListener(this);

        setBorder(BorderFactory.createTitledBorder(null, strings[3],
            TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, new Font(strings[2], Font.PLAIN, 11)));
        setMinimumSize(new Dimension(200, 300));
        setPreferredSize(new Dimension(200, 600));
        setLayout(new BorderLayout());

        scrollPane.setFocusable(false);

        tree.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
        tree.setModel(new DefaultTreeModel(rootNode));
        tree.setFocusable(false);
        tree.setShowsRootHandles(true);
        tree.addFocusListener(focusHandler);
        scrollPane.setViewportView(tree);
        tree.setShowsRootHandles(false);

        add(scrollPane, strings[1]);
    }

    private void clearSelection(FocusEvent e) {
        ((JTree) e.getSource()).clearSelection();
    }

    static DefaultMutableTreeNode setRootNode(DefaultMutableTreeNode node) {
        rootNode = node;
        return node;
    }

    static void populateNodes(NavigationTreePanel panel, DefaultMutableTreeNode node) {
        panel.populateNodes(node);
    }

    static DefaultMutableTreeNode getRootNode() {
        return rootNode;
    }

    static void clearTreeSelection(NavigationTreePanel panel, FocusEvent e) {
        panel.clearSelection(e);
    }

}
