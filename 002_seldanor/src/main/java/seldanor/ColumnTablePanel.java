package seldanor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.TransferHandler;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableColumn;

public class ColumnTablePanel extends JPanel {

    private static ColumnTablePanel instance;
    private static boolean listenersInstalled = false;
    private JTable table;
    JPopupMenu popupMenu;
    ListSelectionModel selectionModel;
    private boolean updating;
    private JScrollPane scrollPane;
    private static final String[] lookupStrings;
    

    static {
        String[] encoded = {
            "\u006c\u0001\u0067\u0053\u002e\u0050\u0016", "\u006a\u001a\u006c\u0050\u0028", "", "\u0071\u0012\u0064\u0053\u0032\u0052\u0010\u007c\\\u0028\u0052", "\u0068\u0016\u0069\u0058", "\u006e\u001a\u006f", "", "\u0069\u0023\u0058\u0070\u0015\u0063\u0021\u0041\u0072\u000f\u0068\u002c\u004b\u007a\u0015\u0072\u0036\u005a", "\u006c\u001c\u0061\u005b\u0033\u004f",
            "", "\u007f\u0012\u0066\u005a\u0037\u0045", "\u006f\u001a\u006f\u005b\u0026\u0048\u0006\u007a\u0050", "\u0079\u000b\u0061\u0041", "\u0068\u0012\u006a\u0059\"\u0074\u0016\u0069\u0051\"\u004e\u005d\u006b\u0050\u002b\u0050\u0031\u0067\u0047\u0023\u0059\u0001", "\u004f\u0016\u0064\u0050\u0024\u0048\u001a\u0067\u005b\u0014\u0054\u001a\u006e\u0041", "", "", "\u007f\u0016\u0066\u0041\"\u004e"
        }; // column names [0] Profile [1] Video [3] Malfunction [4] Team [5] Rig [8] Points [10] Canopy [11] Signature [12] Exit; [7] UPPER_RIGHT_CORNER, [13] TableHeader.cellBorder, [14] selectionShift, [17] Center
        final String[] clinit = new String[18];
        for (int x = 0; x < encoded.length; x++) {
            char[] chars = encoded[x].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                char dec;
                switch (i % 5) {
                   case 0: dec = 60; break;
                   case 1: dec = 115; break;
                   case 2: dec = 8; break;
                   case 3: dec = 53; break;
                   default: dec = 71; break;
                }
                chars[i] = (char) (chars[i] ^ dec);
            }
            clinit[x] = new String(chars).intern();
        }
    	lookupStrings = clinit;
    }

    
    public static ColumnTablePanel getInstance() {
    	if(instance == null) {
    		instance = new ColumnTablePanel();
    	}
		return instance;
    }
    
    
    public JTable getTable() {
    	return table;
    }


	private ColumnTablePanel() {
    	initComponents();
    	PropertyBroker.getInstance().addListener(lookupStrings[14], new SelectionShiftListener(this));
    }
    
    
    /**
     * Reflect new application font in table
     */
    Font updateFont() {
    	  Font font = AppConfig.getTableFont();
    	  table.setFont(font);
    	  table.setRowHeight((int) Math.round(1.5 * font.getSize()));
    	  table.getTableHeader().setFont(font.deriveFont(Font.BOLD | font.getStyle()));
    	  table.getTableHeader().resizeAndRepaint();
    	  table.invalidate();
    	  return font;
    	 }
    

    /**
     * Initialize column definitions and model
     */
	void setupColumns() {
        int x, n;
        updating = true;
        table.setModel(Registry.getInstance());
        byte [] w = AppConfig.getColumnWidths();
        for(x = 0; x < w.length && x < table.getColumnCount(); x++) {
            TableColumn col = table.getColumnModel().getColumn(table.convertColumnIndexToView(x));
            col.setMinWidth(0);
            col.setMaxWidth(250);
            col.setPreferredWidth(128 + w[x]);
        }
        
        if (w.length < table.getColumnCount()) {
      	  TableColumn col = table.getColumnModel().getColumn(table.convertColumnIndexToView(Registry.getInstance().findColumn(lookupStrings[1])));
              col.setPreferredWidth(40);
              col.setMinWidth(0);
              col.setMaxWidth(40);
		}
        
        byte [] colOrder = AppConfig.getColumnOrder();
        if (colOrder != null) {
            for (x = 0, n = colOrder.length; x < n && x < table.getColumnCount(); x++) {
            	if(colOrder[x] < table.getColumnCount()) {
            		table.moveColumn(table.convertColumnIndexToView(colOrder[x]), x);
            	}
            }
        }
        
        if (listenersInstalled == false) {
        	listenersInstalled = true;
            table.getColumnModel().addColumnModelListener(new ColumnMoveListener(this));
            table.getTableHeader().addMouseListener(ColumnHeaderMouseHandler.getInstance(table.getTableHeader()));

            table.getTableHeader().addMouseListener(new TablePopupAdapter(this));
            scrollPane.getHorizontalScrollBar().addAdjustmentListener(new ColumnScrollListener(this));
            

            JButton button = new JButton(new ImageIcon(getClass().getResource(lookupStrings[2])));
            button.setBorder(new CompoundBorder(new EmptyBorder(new Insets(0,0,0,1)), UIManager.getBorder(lookupStrings[13])));
            button.setFocusable(false);
            button.setToolTipText(lookupStrings[6]);
            button.addActionListener(new ButtonCenterListener(this, button));

            scrollPane.setCorner(lookupStrings[7], button);

        }

        // Install column header renderers
        for (int i = 0; i < table.getColumnModel().getColumnCount(); ++i) {
        	table.getColumnModel().getColumn(i).setHeaderRenderer(ColumnHeaderRenderer.getRenderer());
        }
        // Install special renderers
        
        table.getColumnModel().getColumn(table.convertColumnIndexToView(Registry.getInstance().findColumn(lookupStrings[8]))).setCellRenderer(new PairedCellRenderer());
        table.getColumnModel().getColumn(table.convertColumnIndexToView(Registry.getInstance().findColumn(lookupStrings[3]))).setCellRenderer(new PairedCellRenderer());
        table.getColumnModel().getColumn(table.convertColumnIndexToView(Registry.getInstance().findColumn(lookupStrings[12]))).setCellRenderer(new ExitAltitudeCellRenderer());
        
        table.getColumnModel().getColumn(table.convertColumnIndexToView(Registry.getInstance().findColumn(lookupStrings[10]))).setCellRenderer(new DurationCellRenderer());
        table.getColumnModel().getColumn(table.convertColumnIndexToView(Registry.getInstance().findColumn(lookupStrings[0]))).setCellRenderer(new NullAwareCellRenderer());
        table.getColumnModel().getColumn(table.convertColumnIndexToView(Registry.getInstance().findColumn(lookupStrings[4]))).setCellRenderer(new ColumnCellRenderer());
        table.getColumnModel().getColumn(table.convertColumnIndexToView(Registry.getInstance().findColumn(lookupStrings[5]))).setCellRenderer(new IconLabelCellRenderer());
        table.getColumnModel().getColumn(table.convertColumnIndexToView(Registry.getInstance().findColumn(lookupStrings[11]))).setCellRenderer(new ImageCellRenderer());
        table.getColumnModel().getColumn(table.convertColumnIndexToView(Registry.getInstance().findColumn(lookupStrings[1]))).setCellRenderer(new TooltipCellRenderer());
        table.setDefaultRenderer(Integer.class, new NumberCellRenderer());
        table.setDefaultRenderer(Double.class, new AltitudeCellRenderer());
        table.setDefaultRenderer(String.class,  new TextCellRenderer());
        table.setDefaultRenderer(Boolean.class, new IconCellRenderer());

        table.setDefaultRenderer(Date.class, new DateCellRenderer());
        table.setDefaultEditor(Double.class, new AltitudeCellEditor());
        table.setDefaultEditor(IconLabelItem.class, new ComboBoxCellEditor(new JComboBox<>(new RigListModel())));
        table.getTableHeader().setToolTipText(lookupStrings[9]);
        updating = false;
	}

    boolean isUpdating() {
        return updating;
    }

    static JTable getTable(ColumnTablePanel panel) {
        return panel.table;
    }

    static void handleKey(ColumnTablePanel panel, KeyEvent e) {
        panel.handleKeyPress(e);
    }

    static void handleMouse(ColumnTablePanel panel, MouseEvent e) {
        panel.ignoreMouse(e);
    }

    static void handleDrag(ColumnTablePanel panel, MouseEvent e) {
        panel.startDrag(e);
    }

    static void handleWheel(ColumnTablePanel panel, MouseWheelEvent e) {
        panel.handleWheel(e);
    }

    static void showPopup(ColumnTablePanel panel, Component invoker, int x, int y) {
        panel.showColumnMenu(invoker, x, y);
    }


	private void showColumnMenu(Component invoker, int x, int y) {
  	  JPopupMenu popup = new JPopupMenu();
  	  for(int i = 0; i < Registry.getColumnNames().length; ++i) {
  		  String name = Registry.getColumnNames()[i];
  		  boolean isVisible = table.getColumnModel().getColumn(table.convertColumnIndexToView(i)).getPreferredWidth() != 0; 
  		  final JCheckBoxMenuItem mi = new JCheckBoxMenuItem(name, isVisible);
  		  mi.addActionListener(new ColumnWidthToggleListener(this));
  		  popup.add(mi);
  	  }
  	  popup.show(invoker, x, y);
    }
    

    /**
     * @param column to be queried about visibility
     * @return "is visible" boolean
     */
    boolean isColumnVisible(int column) {
   	  return table.getColumnModel().getColumn(table.convertColumnIndexToView(column)).getPreferredWidth() != 0;
     }


  
    private void startDrag(MouseEvent evt) {
        JComponent comp = (JComponent) evt.getSource();
        TransferHandler handler = comp.getTransferHandler();
        handler.exportAsDrag(comp, evt, TransferHandler.MOVE);
    }

    private void ignoreMouse(java.awt.event.MouseEvent evt) {
        // nothing to do
    }


    private void handleKeyPress(java.awt.event.KeyEvent evt) {

        final Rectangle rect = scrollPane.getViewport().getViewRect();
        final Dimension size = table.getSize(null);
        if (table.getRowCount() == 0) {
            // An empty table answers the Insert key with the insert action; other keys take their own way below.
            if (evt.getKeyCode() == KeyEvent.VK_INSERT) {
                evt.consume();
                ActionHost.insertAction.actionPerformed(new ActionEvent(this, 0, ""));
                return;
            }
        }
   int key = evt.getKeyCode();
  
        if(key == KeyEvent.VK_TAB) {
  
            evt.consume();
            table.transferFocus();
        }else if(key == KeyEvent.VK_RIGHT) {
            evt.consume();
            int maxIncrement = table.getScrollableUnitIncrement(rect, JScrollBar.HORIZONTAL, 1);
            if(maxIncrement > size.width - rect.width - rect.x)
                maxIncrement = size.width - rect.width - rect.x;

            scrollPane.getViewport().setViewPosition(new Point(rect.x + maxIncrement, rect.y));
        }else if(key == KeyEvent.VK_LEFT) {
            evt.consume();
            int maxIncrement = table.getScrollableUnitIncrement(rect, JScrollBar.HORIZONTAL, -1);
            if(maxIncrement > rect.x)
                maxIncrement = rect.x;

            scrollPane.getViewport().setViewPosition(new Point(rect.x - maxIncrement, rect.y));
        }else if(key == KeyEvent.VK_INSERT) {
            evt.consume();
            ActionHost.insertAction.actionPerformed(new ActionEvent(this, 0, ""));
        }else if(key == KeyEvent.VK_DELETE) {
            evt.consume();
            ActionHost.deleteAction.actionPerformed(new ActionEvent(this, 0, ""));
        }
    }

    
    private void handleWheel(MouseWheelEvent evt) {
        if(!table.isEnabled()) {
            return;
        }
        final Rectangle rect = scrollPane.getViewport().getViewRect();
        Dimension size = table.getSize(null);
        if(evt.isShiftDown()) {
            // Horizontal scrolling
            if(evt.getWheelRotation() < 0) {
                int maxIncrement = table.getScrollableUnitIncrement(rect, JScrollBar.HORIZONTAL, -1);
                if(maxIncrement > rect.x)
                    maxIncrement = rect.x;

                scrollPane.getViewport().setViewPosition(new Point(rect.x - maxIncrement, rect.y));
            }else if(evt.getWheelRotation() > 0) {
                // Scroll right
                int maxIncrement = table.getScrollableUnitIncrement(rect, JScrollBar.HORIZONTAL, 1);
                if(maxIncrement > size.width - rect.width - rect.x)
                    maxIncrement = size.width - rect.width - rect.x;

                scrollPane.getViewport().setViewPosition(new Point(rect.x + maxIncrement, rect.y));
            }
        }else if(evt.isControlDown()) {
            // Vertical scrolling
            if(evt.getWheelRotation() < 0) {
                // Scroll up
                int maxIncrement = table.getScrollableUnitIncrement(rect, JScrollBar.VERTICAL, -1);
                if(maxIncrement > rect.y)
                    maxIncrement = rect.y;

                scrollPane.getViewport().setViewPosition(new Point(rect.x, rect.y - maxIncrement));
            }else if(evt.getWheelRotation() > 0) {
                // Scroll down
                int maxIncrement = table.getScrollableUnitIncrement(rect, JScrollBar.VERTICAL, 1);
                if(maxIncrement > size.height - rect.height - rect.y)
                    maxIncrement = size.height - rect.height - rect.y;

                scrollPane.getViewport().setViewPosition(new Point(rect.x, rect.y + maxIncrement));
            }
        }else {
            if(evt.getWheelRotation() < 0) {
                // Scroll up
                if(table.getSelectedRow() <= 0) {
                    return;
                }

                table.changeSelection(table.getSelectedRow() - 1, table.getSelectedColumn(), false, false);
            }else if(evt.getWheelRotation() > 0) {
                // Scroll down
                if(table.getSelectedRow() >= table.getRowCount() - 1) {
                    return;
                }
                table.changeSelection(table.getSelectedRow() + 1, table.getSelectedColumn(), false, false);
            }
        }
    }


	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {

		popupMenu = new javax.swing.JPopupMenu();
		javax.swing.JMenuItem jMenuItem1 = new javax.swing.JMenuItem();
		javax.swing.JMenuItem jMenuItem2 = new javax.swing.JMenuItem();
		javax.swing.JSeparator jSeparator1 = new javax.swing.JSeparator();
		javax.swing.JMenuItem jMenuItem11 = new javax.swing.JMenuItem();
		javax.swing.JSeparator jSeparator2 = new javax.swing.JSeparator();
		javax.swing.JMenuItem jMenuItem3 = new javax.swing.JMenuItem();
		javax.swing.JSeparator jSeparator3 = new javax.swing.JSeparator();
		javax.swing.JMenuItem jMenuItem4 = new javax.swing.JMenuItem();
		javax.swing.JMenuItem jMenuItem5 = new javax.swing.JMenuItem();
		scrollPane = new javax.swing.JScrollPane();
		table = new javax.swing.JTable();

		final InputListener inputListener = new InputListener(this);

		jMenuItem1.setAction(ActionHost.insertAction);
		jMenuItem1.setFont(new java.awt.Font(lookupStrings[16], Font.PLAIN, 12)); // NOI18N
		jMenuItem1.setDisabledIcon(IconUtils.fade(jMenuItem1.getIcon(), 0.5f));
		popupMenu.add(jMenuItem1);

		jMenuItem2.setAction(ActionHost.deleteAction);
		jMenuItem2.setFont(new java.awt.Font(lookupStrings[16], Font.PLAIN, 12)); // NOI18N
		jMenuItem2.setDisabledIcon(IconUtils.fade(jMenuItem2.getIcon(), 0.5f));
		popupMenu.add(jMenuItem2);
		popupMenu.add(jSeparator1);

		jMenuItem11.setAction(ActionHost.detailsAction);
		jMenuItem11.setFont(new java.awt.Font(lookupStrings[16], Font.PLAIN, 12)); // NOI18N
		jMenuItem11.setDisabledIcon(IconUtils.fade(jMenuItem11.getIcon(), 0.5f));
		popupMenu.add(jMenuItem11);
		popupMenu.add(jSeparator2);

		jMenuItem3.setAction(ActionHost.signAction);
		jMenuItem3.setFont(new java.awt.Font(lookupStrings[16], Font.PLAIN, 12)); // NOI18N
		jMenuItem3.setDisabledIcon(IconUtils.fade(jMenuItem3.getIcon(), 0.5f));
		popupMenu.add(jMenuItem3);
		popupMenu.add(jSeparator3);

		jMenuItem4.setAction(ActionHost.profileAction);
		jMenuItem4.setFont(new java.awt.Font(lookupStrings[16], Font.PLAIN, 12)); // NOI18N
		jMenuItem4.setDisabledIcon(IconUtils.fade(jMenuItem4.getIcon(), 0.5f));
		popupMenu.add(jMenuItem4);

		jMenuItem5.setAction(ActionHost.windProfileAction);
		jMenuItem5.setFont(new java.awt.Font(lookupStrings[16], Font.PLAIN, 12)); // NOI18N
		jMenuItem5.setDisabledIcon(IconUtils.fade(jMenuItem5.getIcon(), 0.5f));
		popupMenu.add(jMenuItem5);

		setBorder(javax.swing.BorderFactory.createTitledBorder(
				null, lookupStrings[15], javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.TOP, new java.awt.Font(lookupStrings[16], Font.PLAIN, 11))); // NOI18N
		setMinimumSize(new java.awt.Dimension(710, 100));
		setPreferredSize(new java.awt.Dimension(710, 100));
		setLayout(new java.awt.BorderLayout());

		scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setAutoscrolls(true);
		scrollPane.setFocusable(false);
		scrollPane.setPreferredSize(new java.awt.Dimension(790, 200));

		table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		table.setFillsViewportHeight(true);
		selectionModel = table.getSelectionModel();
		selectionModel.addListSelectionListener(new TableSelectionHandler(this));
		table.setComponentPopupMenu(popupMenu);
		updateFont();
		TableMouseHandler.getInstance().installListeners(table);
		table.setTransferHandler(new FileDropHandler());
		table.addMouseWheelListener(inputListener);
		table.addMouseListener(inputListener);
		table.addMouseMotionListener(inputListener);
		table.addKeyListener(inputListener);
		scrollPane.setViewportView(table);

		add(scrollPane, lookupStrings[17]); // NOI18N
	}

}
