package seldanor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

class ImageDialog extends JDialog
{
  private ImageEditor editor = new ImageEditor();
  private int[] rows;
  private int minLevel;
  private int maxLevel;
  private int zoom = 1;

  private JPanel buttonPanel;
  private JPanel mainPanel;
  private JButton cancelButton;
  public JLabel imageLabel;
  private JPanel imagePanel;
  JLabel zoomLabel;
  private JPanel zoomPanel;
  private JButton okButton;
  private JPanel entryPanel;
  public JComboBox entryBox;
  private JPanel comboPanel;
  private JLabel fieldLabel;
  private JPanel labelPanel;
  private JPanel topPanel;
  private JButton resetButton;
  private JButton zoomInButton;
  private JButton zoomOutButton;

  private static final String[] strings;

  static
  {
    String[] encoded = {
      "\u0019\u0045\u0033\u0077\u006f\u0036", "\u0015\u006f", "", "\u0039\u004b\u0030\u0076\u0065\u0018\u004b\u0025\u0051\u006e\u0033\u0050\u0038\u0070", "", "", "", "\u0019\u0041\u0033\u0060\u006f\u0028", "", "", "",
      "", "", "", "", "", "\u0009\u004b\u0028\u0060\u0062", "", "\r\u0041\u002e\u0060", "", "\u0014\u004b\u002f\u0060\u0062"
    }; // [0] "Cancel", [1] "OK", [3] "comboBoxEdited", [7] "Center", [16] "South", [18] "West", [20] "North"
    strings = new String[encoded.length];
    for (int i = 0; i < encoded.length; i++) strings[i] = decode(encoded[i]);
  }

  // Removes the XOR mask from an embedded string literal
  private static String decode(String encoded)
  {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      int mask;
      switch (i % 5)
      {
        case 0: mask = 90; break;
        case 1: mask = 36; break;
        case 2: mask = 93; break;
        case 3: mask = 20; break;
        default: mask = 10; break;
      }
      chars[i] = (char)(chars[i] ^ mask);
    }
    return new String(chars).intern();
  }

  private ImageDialog(Frame owner)
  {
    super(owner);
    initComponents();
    setLocation(AppConfig.locationFor(owner, this));
    loadEntries();
    setupAutoComplete();
    getRootPane().registerKeyboardAction(new ImageDialogEscapeAction(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    getRootPane().registerKeyboardAction(new HelpAction(null), KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
  }

  ImageDialog(Frame owner, int minLevel, int maxLevel)
  {
    this(owner);
    this.minLevel = minLevel;
    this.maxLevel = maxLevel;
  }

  ImageDialog(Frame owner, int[] rows)
  {
    this(owner);
    this.rows = rows;
  }

  private void loadEntries()
  {
    entryBox.setModel(new DefaultComboBoxModel(Registry.getInstance().getItems(strings[2], true, true)));
    entryBox.insertItemAt("", 0);
    entryBox.setSelectedItem("");
  }

  private void setupAutoComplete()
  {
    AutoCompleteDecorator.install(entryBox);
  }

  private void initComponents()
  {
    mainPanel = new JPanel();
    topPanel = new JPanel();
    labelPanel = new JPanel();
    fieldLabel = new JLabel();
    comboPanel = new JPanel();
    entryBox = new JComboBox();
    entryPanel = new JPanel();
    zoomPanel = new JPanel();
    zoomLabel = new JLabel();
    zoomInButton = new JButton();
    zoomOutButton = new JButton();
    resetButton = new JButton();
    imagePanel = new JPanel();
    imageLabel = new JLabel();
    buttonPanel = new JPanel();
    okButton = new JButton();
    cancelButton = new JButton();

    setTitle(strings[10]);
    setAlwaysOnTop(true);
    setIconImage(new ImageIcon(getClass().getResource(strings[19])).getImage());
    setModal(true);
    setName(getTitle());
    addWindowListener(new CloseListener(this));
    addComponentListener(new ImageDialogResizeListener(this));
    mainPanel.setBorder(BorderFactory.createTitledBorder(""));
    mainPanel.setLayout(new BorderLayout(0, 5));

    topPanel.setLayout(new BorderLayout(5, 0));

    labelPanel.setLayout(new AbsoluteLayout());

    fieldLabel.setFont(new Font(strings[15], Font.PLAIN, 12));
    fieldLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    fieldLabel.setText(strings[8]);
    labelPanel.add(fieldLabel, new AbsoluteConstraints(0, 0, 80, -1));

    topPanel.add(labelPanel, strings[18]);

    comboPanel.setLayout(new BorderLayout());

    entryBox.setEditable(true);
    entryBox.setFont(new Font(strings[15], Font.PLAIN, 12));
    entryBox.setMinimumSize(new Dimension(150, 21));
    entryBox.addActionListener(new ImageDialogEntryListener(this));

    comboPanel.add(entryBox, strings[7]);

    topPanel.add(comboPanel, strings[7]);

    mainPanel.add(topPanel, strings[20]);

    entryPanel.setFont(new Font(strings[15], Font.PLAIN, 12));
    entryPanel.setLayout(new BorderLayout(5, 0));

    zoomPanel.setLayout(new AbsoluteLayout());

    zoomLabel.setFont(new Font(strings[15], Font.PLAIN, 12));
    zoomLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    zoomLabel.setText(strings[13]);
    zoomPanel.add(zoomLabel, new AbsoluteConstraints(0, 0, 80, -1));

    zoomInButton.setFont(new Font(strings[15], Font.PLAIN, 12));
    zoomInButton.setIcon(new ImageIcon(getClass().getResource(strings[12])));
    zoomInButton.setToolTipText(strings[17]);
    zoomInButton.setDisabledIcon(IconUtils.fade(zoomInButton.getIcon(), 0.5F));
    zoomInButton.setFocusable(false);
    zoomInButton.setPreferredSize(new Dimension(25, 25));
    zoomInButton.addActionListener(new ImageDialogZoomListener(this));
    zoomPanel.add(zoomInButton, new AbsoluteConstraints(50-30, 50-20, 25, 25));

    zoomOutButton.setFont(new Font(strings[15], Font.PLAIN, 12));
    zoomOutButton.setIcon(new ImageIcon(getClass().getResource(strings[9])));
    zoomOutButton.setToolTipText(strings[6]);
    zoomOutButton.setDisabledIcon(IconUtils.fade(zoomOutButton.getIcon(), 0.5F));
    zoomOutButton.setDoubleBuffered(true);
    zoomOutButton.setEnabled(false);
    zoomOutButton.setFocusable(false);
    zoomOutButton.setPreferredSize(new Dimension(25, 25));
    zoomOutButton.addActionListener(new ImageDialogZoomListener(this));
    zoomPanel.add(zoomOutButton, new AbsoluteConstraints(100-50, 50-20, 25, 25));

    resetButton.setFont(new Font(strings[15], Font.PLAIN, 12));
    resetButton.setIcon(new ImageIcon(getClass().getResource(strings[14])));
    resetButton.setToolTipText(strings[11]);
    resetButton.setDisabledIcon(IconUtils.fade(resetButton.getIcon(), 0.5F));
    resetButton.setEnabled(false);
    resetButton.setFocusable(false);
    resetButton.setPreferredSize(new Dimension(25, 25));
    resetButton.addActionListener(new ImageDialogResetListener(this));
    zoomPanel.add(resetButton, new AbsoluteConstraints(100-50, 100-40, 25, 25));

    entryPanel.add(zoomPanel, strings[18]);

    imagePanel.setLayout(new BorderLayout());

    imageLabel.setBackground(new Color(255, 255, 255));
    imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
    imageLabel.setIcon(new ImageIcon(editor.createImage()));
    imageLabel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    imageLabel.setOpaque(true);
    imageLabel.addMouseListener(new ImageMouseListener(this));
    imageLabel.addMouseMotionListener(new DragListener(this));
    imagePanel.add(imageLabel, strings[7]);

    entryPanel.add(imagePanel, strings[7]);

    mainPanel.add(entryPanel, strings[7]);

    getContentPane().add(mainPanel, strings[7]);

    buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 5));

    okButton.setFont(new Font(strings[15], Font.PLAIN, 12));
    okButton.setText(strings[1]);
    okButton.setPreferredSize(new Dimension(80, 25));
    getRootPane().setDefaultButton(okButton);
    okButton.addActionListener(new ImageDialogButtonListener(this));
    buttonPanel.add(okButton);

    cancelButton.setFont(new Font(strings[15], Font.PLAIN, 12));
    cancelButton.setText(strings[0]);
    cancelButton.setPreferredSize(new Dimension(80, 25));
    cancelButton.addActionListener(new ImageDialogButtonListener(this));
    buttonPanel.add(cancelButton);

    getContentPane().add(buttonPanel, strings[16]);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    int x = (screenSize.width - 506) / 2;
    int y = (screenSize.height - 315) / 2;

    setBounds(x, y, 506, 315);
  }

  // Inserts a newly typed entry into the list at its sorted position
  private void onEntryChanged(ActionEvent actionEvent)
  {
    if (!actionEvent.getActionCommand().equals(strings[3])) return;

    JComboBox source = (JComboBox)actionEvent.getSource();

    if (source.getSelectedIndex() != -1) return;

    int selectionIndex = 0;

    while (selectionIndex < source.getItemCount())
    {
      String selectedItem = source.getSelectedItem().toString();

      if (selectedItem.compareToIgnoreCase(source.getItemAt(selectionIndex).toString()) >= 0)
      {
        selectionIndex++;
      }
      else
      {
        break;
      }
    }

    source.insertItemAt(source.getSelectedItem(), selectionIndex);
  }

  private void onResetClicked(ActionEvent actionEvent)
  {
    editor.reset();
    imageLabel.setIcon(new ImageIcon(editor.getScaledImage(zoom)));
    if (editor.getSelection() == null) resetButton.setEnabled(false);
  }

  private void onImageDragged(MouseEvent mouseEvent)
  {
    editor.applyPoint(mouseEvent.getPoint(), (mouseEvent.getSource() == imageLabel) ? zoom : 1);
    imageLabel.setIcon(new ImageIcon(editor.getScaledImage(zoom)));
  }

  private void onImagePressed(MouseEvent mouseEvent)
  {
    editor.clearSelection();
    editor.applyPoint(mouseEvent.getPoint(), (mouseEvent.getSource() == imageLabel) ? zoom : 1);
    resetButton.setEnabled(true);
  }

  private void onResized(ComponentEvent componentEvent)
  {
    pack();
  }

  private void onButtonClicked(ActionEvent actionEvent)
  {
    if (actionEvent.getActionCommand().equals(strings[1])) commit(true);
    else if (actionEvent.getActionCommand().equals(strings[0])) commit(false);
  }

  private void onWindowClosing(WindowEvent event)
  {
    commit(false);
  }

  private void refreshImage(MouseEvent mouseEvent)
  {
    imageLabel.setIcon(new ImageIcon(editor.getScaledImage(zoom)));
  }

  private void onZoomClicked(ActionEvent actionEvent)
  {
    if (actionEvent.getSource() == zoomInButton)
    {
      if (zoom == 4) zoomInButton.setEnabled(false);

      zoom++;

      zoomOutButton.setEnabled(true);
    }
    else if (actionEvent.getSource() == zoomOutButton)
    {
      if (zoom == 2) zoomOutButton.setEnabled(false);

      zoom--;

      zoomInButton.setEnabled(true);
    }

    imageLabel.setSize(160 * zoom, 80 * zoom);
    imageLabel.setIcon(new ImageIcon(editor.getScaledImage(zoom)));
    pack();
  }

  private void commit(boolean save)
  {
    if (save)
    {
      String entry = entryBox.getSelectedItem().toString();

      if (!entry.contains(","))
      {
        editor.setX(entry.trim());
        editor.setY("");
      }
      else
      {
        editor.setX(entry.substring(0, entry.indexOf(',')).trim());
        editor.setY(entry.substring(entry.indexOf(',') + 1).trim());
      }

      int selections = 0;

      if (rows != null && rows.length >= 1)
      {
        for (int row : rows)
        {
          Entry rowEntry = Registry.getInstance().getEntry(row);

          if (!rowEntry.hasSignatureData())
          {
            rowEntry.setSignature(editor);
            rowEntry.touch();

            Registry.getInstance().fireTableRowsUpdated(row, row);
            Registry.getInstance().save();
            Registry.getInstance().refresh();
          }
          else
          {
            selections++;
          }
        }
      }
      else
      {
        for (Entry jump : Registry.getInstance().getJumps())
        {
          if ((jump.getNumber() >= minLevel) && (jump.getNumber() <= maxLevel))
          {
            if (!jump.hasSignatureData())
            {
              jump.setSignature(editor);
              jump.touch();

              Registry.getInstance().fireTableRowsUpdated(Registry.getInstance().getRow(Registry.getInstance().indexOf(jump.getNumber())), Registry.getInstance().getRow(Registry.getInstance().indexOf(jump.getNumber())));
              Registry.getInstance().save();
              Registry.getInstance().refresh();
            }
            else
            {
              selections++;
            }
          }
        }
      }

      if (selections > 0)
      {
        JOptionPane.showMessageDialog(this, selections + strings[5], strings[4], JOptionPane.WARNING_MESSAGE);
        AppLogger.getLogger().severe(selections + strings[5]);
      }
    }

    AppConfig.saveLocation(this, getLocation());
    dispose();
  }

  // Entry points used by the dialog's listener classes
  static void accessCommit(ImageDialog dialog, boolean save)
  {
    dialog.commit(save);
  }

  static void accessWindowClosing(ImageDialog dialog, WindowEvent event)
  {
    dialog.onWindowClosing(event);
  }

  static void accessResized(ImageDialog dialog, ComponentEvent event)
  {
    dialog.onResized(event);
  }

  static void accessEntryChanged(ImageDialog dialog, ActionEvent event)
  {
    dialog.onEntryChanged(event);
  }

  static void accessZoomClicked(ImageDialog dialog, ActionEvent event)
  {
    dialog.onZoomClicked(event);
  }

  static void accessResetClicked(ImageDialog dialog, ActionEvent event)
  {
    dialog.onResetClicked(event);
  }

  static void accessRefreshImage(ImageDialog dialog, MouseEvent event)
  {
    dialog.refreshImage(event);
  }

  static void accessImagePressed(ImageDialog dialog, MouseEvent event)
  {
    dialog.onImagePressed(event);
  }

  static void accessImageDragged(ImageDialog dialog, MouseEvent event)
  {
    dialog.onImageDragged(event);
  }

  static void accessButtonClicked(ImageDialog dialog, ActionEvent event)
  {
    dialog.onButtonClicked(event);
  }
}
