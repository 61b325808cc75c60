package seldanor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

public class ParameterFrame extends JFrame {
  private PropertyChangeListener propertyListener = new PropertyHandler(this);
  private JPanel inputPanel;
  public JSpinner  firstSpinner;
  public JSpinner  secondSpinner;
  public JSpinner  thirdSpinner;
  JLabel     firstUnitLabel;
  JLabel     secondUnitLabel;
  JLabel     thirdUnitLabel;
  JLabel     secondTitleLabel;
  JLabel     thirdTitleLabel;
  JLabel     firstTitleLabel;
  private JButton applyButton;
  private JPanel tablePanel;
  private JButton calculateButton;
  private JButton cancelButton;
  private JButton okButton;
  private TablePanel dataPanel = new TablePanel();
  private static MainWindow2 mainFrame;
  private static final String[] STRINGS;

  static {
    String[] encoded = {"\u0023\u001a\u0002\u0004\u0079\u000c", "", "", "\u0023\u001e\u0002\u0013\u0079\u0012", "", "", "", "", "", "", "\u002f\u0030", "", "", "\r\u001a\u001e\u000c\u0032\u0010\u0015\u000b", "\u0010\u0009\u0003\u0001\u0075\u000c\u001e", ""}; // [0] Cancel, [3] Center, [10] OK, [13] mark.png, [14] profile
    STRINGS = new String[encoded.length];
    for (int ii = 0; ii < encoded.length; ii++) {
      STRINGS[ii] = decode(encoded[ii]);
    }
  }

  // reverses the XOR masking of the text constants
  private static String decode(String text) {
    char[] chars = text.toCharArray();
    for (int ii = 0; ii < chars.length; ii++) {
      int key;
      switch (ii % 5) {
        case 0:
          key = 96;
          break;
        case 1:
          key = 123;
          break;
        case 2:
          key = 108;
          break;
        case 3:
          key = 103;
          break;
        default:
          key = 28;
          break;
      }
      chars[ii] = (char) (chars[ii] ^ key);
    }
    return new String(chars).intern();
  }

  public ParameterFrame(MainWindow2 frame) {
    ParameterFrame.mainFrame = frame;
    initComponents();
    // listen for property changes
    PropertyBroker.getInstance().addListener(STRINGS[14], propertyListener);
    setBounds(AppConfig.boundsFor(frame, this, new Dimension(getPreferredSize().width, getPreferredSize().height)));
    pack();
    updateCalculateEnabled();
    //Escape key press action
    getRootPane().registerKeyboardAction(new EscapeAction(this),
                                         KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                                         JComponent.WHEN_IN_FOCUSED_WINDOW);
    //F1 key press brings up help
    getRootPane().registerKeyboardAction(new HelpAction(STRINGS[15]),
                                         KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0),
                                         JComponent.WHEN_IN_FOCUSED_WINDOW);
  }

  void fillTable(WindProfile wp)
  {
    //wind samples of the current profile
    List<ProfilePoint> unitlegs = ((WindProfile)mainFrame.profiles.current()).getWindList();
    if((unitlegs != null) && (unitlegs.size()==0))
    {
      if(mainFrame.profiles.getStartAltitude()!=null)
        unitlegs.add(new ProfilePoint(mainFrame.profiles.getStartAltitude()));
    }
    int ii = dataPanel.table.getSelectedRow();
    if(ii != -1)
    {
      ii = dataPanel.table.getSelectedColumn();
      if(ii != -1)
      {
        if (dataPanel.table.getCellEditor(dataPanel.table.getSelectedRow(), dataPanel.table.getSelectedColumn())!=null)
          dataPanel.table.getCellEditor(dataPanel.table.getSelectedRow(), dataPanel.table.getSelectedColumn()).stopCellEditing();
      }
    }
    dataPanel.table.clearSelection();
    for (int iLeg = 0; (unitlegs!=null)
                       && (iLeg < dataPanel.table.getRowCount());
         iLeg++)
    {
      if(iLeg < unitlegs.size())
      {
        dataPanel.table.getModel().setValueAt(unitlegs.get(iLeg).altitude,
                                            iLeg, 0);
        dataPanel.table.getModel().setValueAt(unitlegs.get(iLeg).direction,
                                            iLeg, 1);
        dataPanel.table.getModel().setValueAt(Math.round(Base64Codec.roundOne(unitlegs.get(iLeg).speed) * 10.0) / 10.0,
                                            iLeg, 2);
      } else {
      dataPanel.table.getModel().setValueAt(null, iLeg, 0);
      dataPanel.table.getModel().setValueAt(null, iLeg, 1);
      dataPanel.table.getModel().setValueAt(null, iLeg, 2);
      }
    }
  }

  //---------------------------------------------------------------------------------------------
  private void initComponents()
  {
    tablePanel = new JPanel();
    inputPanel = new JPanel();
    firstTitleLabel = new JLabel();
    calculateButton = new JButton();
    firstSpinner = new JSpinner();
    firstMaxSpinner = new JSpinner();
    firstLabel = new JLabel();
    firstUnitLabel = new JLabel();
    secondTitleLabel = new JLabel();
    secondSpinner = new JSpinner();
    secondMaxSpinner = new JSpinner();
    secondLabel = new JLabel();
    secondUnitLabel = new JLabel();
    thirdTitleLabel = new JLabel();
    thirdSpinner = new JSpinner();
    thirdMaxSpinner = new JSpinner();
    thirdLabel = new JLabel();
    thirdUnitLabel = new JLabel();
    buttonPanel = new JPanel();
    okButton = new JButton();
    applyButton = new JButton();
    cancelButton = new JButton();

    //----window title bar and icon-----------------------
    setTitle(STRINGS[7]);
    setAlwaysOnTop(true);
    setIconImage(new ImageIcon(ParameterFrame.this.getClass().getResource(STRINGS[13])).getImage());
    setName(getTitle());
    addWindowListener(new WindowClosingAdapter(this));
    getContentPane().setLayout(new AbsoluteLayout());
    //------table panel ---------------------------
    tablePanel.setBorder(BorderFactory.createCompoundBorder(
        BorderFactory.createEmptyBorder(5, 5, 5, 5),
        BorderFactory.createTitledBorder(STRINGS[6])));
    tablePanel.setLayout(new BorderLayout());
    tablePanel.add(dataPanel, STRINGS[3]);
    getContentPane().add(tablePanel, new AbsoluteConstraints(0, 0, 240, 235));
    //------input panel ---------------------------
    inputPanel.setBorder(BorderFactory.createCompoundBorder(
        BorderFactory.createEmptyBorder(5, 5, 5, 5),
        BorderFactory.createTitledBorder(STRINGS[11])));
    inputPanel.setLayout(new AbsoluteLayout());
    //------first spinner row ---------------------------
    firstTitleLabel.setFont(new Font(STRINGS[5], Font.PLAIN, 12));
    firstTitleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    firstTitleLabel.setText(STRINGS[9]);
    firstTitleLabel.setFocusable(false);
    inputPanel.add(firstTitleLabel, new AbsoluteConstraints(20, 20, 50, 20));
    calculateButton.setFont(new Font(STRINGS[5], Font.PLAIN, 12));
    calculateButton.setText(STRINGS[1]);
    calculateButton.setMargin(new Insets(2, 4, 2, 4));
    calculateButton.addActionListener(new ParameterFrameCalculateListener(this));
    inputPanel.add(calculateButton, new AbsoluteConstraints(150, 185, 70, -1));
    firstSpinner.setFont(new Font(STRINGS[5], Font.PLAIN, 12));
    firstSpinner.setModel(new SpinnerNumberModel(AppConfig.loadValue(1, AppConfig.isMetric()?4000:13000), 0,
                                                 99999, 1));
    firstSpinner.addChangeListener(new ParameterFrameFirstSpinnerListener(this));
    inputPanel.add(firstSpinner, new AbsoluteConstraints(30, 45, 70, 22));
    firstMaxSpinner.setFont(new Font(STRINGS[5], Font.PLAIN, 12));
    firstMaxSpinner.setModel(new SpinnerNumberModel(AppConfig.loadMax(1, AppConfig.isMetric()?3500:12000), 0,
                                                 99999, 1));
    firstMaxSpinner.addChangeListener(new ChangeRelay(this));
    inputPanel.add(firstMaxSpinner, new AbsoluteConstraints(120, 45, 70, 22));
    firstLabel.setFont(new Font(STRINGS[5], Font.PLAIN, 12));
    firstLabel.setHorizontalAlignment(SwingConstants.LEFT);
    firstLabel.setText("");
    firstLabel.setFocusable(false);
    inputPanel.add(firstLabel, new AbsoluteConstraints(108, 45, 50, 20));
    firstUnitLabel.setFont(new Font(STRINGS[5], Font.PLAIN, 12));
    firstUnitLabel.setHorizontalAlignment(SwingConstants.LEFT);
    firstUnitLabel.setText(AppConfig.isMetric() ? "" : STRINGS[4]);
    firstUnitLabel.setFocusable(false);
    inputPanel.add(firstUnitLabel, new AbsoluteConstraints(200, 45, 50, 20));
    //-----second spinner row ----------------------
    secondTitleLabel.setFont(new Font(STRINGS[5], Font.PLAIN, 12));
    secondTitleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    secondTitleLabel.setText(STRINGS[8]);
    secondTitleLabel.setFocusable(false);
    inputPanel.add(secondTitleLabel, new AbsoluteConstraints(20, 70, 50, 20));
    secondSpinner.setFont(new Font(STRINGS[5], Font.PLAIN, 12));
    secondSpinner.setModel(new SpinnerNumberModel(AppConfig.loadValue(2, AppConfig.isMetric()?3000:10000), 0,
                                                  99999, 1));
    secondSpinner.addChangeListener(new ParameterFrameSecondSpinnerListener(this));
    inputPanel.add(secondSpinner, new AbsoluteConstraints(30, 95, 70, 22));
    secondMaxSpinner.setFont(new Font(STRINGS[5], Font.PLAIN, 12));
    secondMaxSpinner.setModel(new SpinnerNumberModel(AppConfig.loadMax(2, AppConfig.isMetric()?2500:9000), 0,
                                                  99999, 1));
    secondMaxSpinner.addChangeListener(new ParameterSpinnerListener(this));
    inputPanel.add(secondMaxSpinner, new AbsoluteConstraints(120, 95, 70, 22));
    secondLabel.setFont(new Font(STRINGS[5], Font.PLAIN, 12));
    secondLabel.setHorizontalAlignment(SwingConstants.LEFT);
    secondLabel.setText("");
    secondLabel.setFocusable(false);
    inputPanel.add(secondLabel, new AbsoluteConstraints(108, 95, 50, 20));
    secondUnitLabel.setFont(new Font(STRINGS[5], Font.PLAIN, 12));
    secondUnitLabel.setHorizontalAlignment(SwingConstants.LEFT);
    secondUnitLabel.setText(AppConfig.isMetric() ? "" : STRINGS[4]);
    secondUnitLabel.setFocusable(false);
    inputPanel.add(secondUnitLabel, new AbsoluteConstraints(200, 95, 50, 20));
    //-----third spinner row ----------------------
    thirdTitleLabel.setFont(new Font(STRINGS[5], Font.PLAIN, 12));
    thirdTitleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    thirdTitleLabel.setText(STRINGS[12]);
    thirdTitleLabel.setFocusable(false);
    inputPanel.add(thirdTitleLabel, new AbsoluteConstraints(20, 120, 50, 20));
    thirdSpinner.setFont(new Font(STRINGS[5], Font.PLAIN, 12));
    thirdSpinner.setModel(new SpinnerNumberModel(AppConfig.loadValue(3, AppConfig.isMetric()?2000:7000), 0,
                                                  99999, 1));
    thirdSpinner.addChangeListener(new ParameterFrameThirdSpinnerListener(this));
    inputPanel.add(thirdSpinner, new AbsoluteConstraints(30, 145, 70, 22));
    thirdMaxSpinner.setFont(new Font(STRINGS[5], Font.PLAIN, 12));
    thirdMaxSpinner.setModel(new SpinnerNumberModel(AppConfig.loadMax(3, AppConfig.isMetric()?1500:6000), 0,
                                                  99999, 1));
    thirdMaxSpinner.addChangeListener(new ChangeEventListener(this));
    inputPanel.add(thirdMaxSpinner, new AbsoluteConstraints(120, 145, 70, 22));
    thirdLabel.setFont(new Font(STRINGS[5], Font.PLAIN, 12));
    thirdLabel.setHorizontalAlignment(SwingConstants.LEFT);
    thirdLabel.setText("");
    thirdLabel.setFocusable(false);
    inputPanel.add(thirdLabel, new AbsoluteConstraints(108, 145, 50, 20));
    thirdUnitLabel.setFont(new Font(STRINGS[5], Font.PLAIN, 12));
    thirdUnitLabel.setHorizontalAlignment(SwingConstants.LEFT);
    thirdUnitLabel.setText(AppConfig.isMetric() ? "" : STRINGS[4]);
    thirdUnitLabel.setFocusable(false);
    inputPanel.add(thirdUnitLabel, new AbsoluteConstraints(200, 145, 50, 20));
    //---------------------------------
    getContentPane().add(inputPanel, new AbsoluteConstraints(240, 0, 250, 235));
    //------buttons panel ---------------------------------
    buttonPanel.setLayout(new AbsoluteLayout());
    okButton.setFont(new Font(STRINGS[5], Font.PLAIN, 12));
    okButton.setText(STRINGS[10]);
    okButton.setMargin(new Insets(2, 4, 2, 4));
    this.getRootPane().setDefaultButton(okButton);
    okButton.addActionListener(new ParameterFrameActionListener(this)); // Default button for "ENTER" press
    buttonPanel.add(okButton, new AbsoluteConstraints(15, 10, 60, -1));
    applyButton.setFont(new Font(STRINGS[5], Font.PLAIN, 12));
    applyButton.setText(STRINGS[2]);
    applyButton.setMargin(new Insets(2, 4, 2, 4));
    applyButton.addActionListener(new ActionDelegate(this));
    buttonPanel.add(applyButton, new AbsoluteConstraints(90, 10, 60, -1));
    cancelButton.setFont(new Font(STRINGS[5], Font.PLAIN, 12));
    cancelButton.setMnemonic('C');
    cancelButton.setText(STRINGS[0]);
    cancelButton.setMargin(new Insets(2, 4, 2, 4));
    cancelButton.addActionListener(new ParameterFrameCancelListener(this));
    buttonPanel.add(cancelButton, new AbsoluteConstraints(165, 10, 60, -1));
    //----------------------------------
    getContentPane().add(buttonPanel, new AbsoluteConstraints(120, 240, 240, 45));
    //-----------------------------------
    pack();
  }

  public JSpinner firstMaxSpinner;
  public JSpinner secondMaxSpinner;
  public JSpinner thirdMaxSpinner;
  JLabel firstLabel;
  JLabel secondLabel;
  JLabel thirdLabel;
  private JPanel buttonPanel;
  //---------------------------------------------------------------------------------------------
  private void onThirdSpinnerChanged(ChangeEvent e) {
    if ((Integer)secondMaxSpinner.getValue() < (Integer)thirdSpinner.getValue()) {
      secondMaxSpinner.setValue(thirdSpinner.getValue());
    } else if ((Integer)thirdMaxSpinner.getValue() > (Integer)thirdSpinner.getValue()) {
      thirdMaxSpinner.setValue(thirdSpinner.getValue());
    }
    updateCalculateEnabled();
  }
  //---------------------------------------------------------------------------------------------
  private void onThirdMaxChanged(ChangeEvent e) {
    if ((Integer)thirdSpinner.getValue() < (Integer)thirdMaxSpinner.getValue()) {
      thirdSpinner.setValue(thirdMaxSpinner.getValue());
    }
    updateCalculateEnabled();
  }
  //---------------------------------------------------------------------------------------------
  void onSecondMaxChanged(ChangeEvent e) {
    if ((Integer)secondSpinner.getValue() < (Integer)secondMaxSpinner.getValue()) {
      secondSpinner.setValue(secondMaxSpinner.getValue());
    } else if ((Integer)thirdSpinner.getValue() > (Integer)secondMaxSpinner.getValue()) {
      thirdSpinner.setValue(secondMaxSpinner.getValue());
    }
    updateCalculateEnabled();
  }
  //----------------------------------------------------------------------------------------------
  private void onSecondSpinnerChanged(ChangeEvent e) {
    if ((Integer)firstMaxSpinner.getValue() < (Integer) secondSpinner.getValue()) {
      firstMaxSpinner.setValue(secondSpinner.getValue());
    } else if((Integer)secondMaxSpinner.getValue() > (Integer)secondSpinner.getValue()) {
      secondMaxSpinner.setValue(secondSpinner.getValue());
    }
    updateCalculateEnabled();
  }
  //--------------------------------------------------------------------------------------------
  private void onFirstMaxChanged(ChangeEvent e) {
    if ((Integer) firstSpinner.getValue() < (Integer)firstMaxSpinner.getValue()) {
      firstSpinner.setValue(firstMaxSpinner.getValue());
    } else if ((Integer) secondSpinner.getValue() > (Integer)firstMaxSpinner.getValue()) {
      secondSpinner.setValue(firstMaxSpinner.getValue());
    }
    updateCalculateEnabled();
  }
  //-----------------------------------------------------------------------------------------
  private void onFirstSpinnerChanged(ChangeEvent e) {
    if ((Integer)firstMaxSpinner.getValue() > (Integer)firstSpinner.getValue()) {
     firstMaxSpinner.setValue(firstSpinner.getValue());
    }
    updateCalculateEnabled();
  }
  //---------------------------------------------------------------------------------------------
  private void updateCalculateEnabled() {
    boolean enabled = true;
    double min, max;

    min = ((Number)firstSpinner.getValue()).doubleValue();
    max = ((Number)firstMaxSpinner.getValue()).doubleValue();
    enabled = enabled & mainFrame.isInRange(min, max, true, true);
    min = ((Number)secondSpinner.getValue()).doubleValue();
    max = ((Number)secondMaxSpinner.getValue()).doubleValue();
    enabled = enabled & mainFrame.isInRange(min, max, true, false);
    min = ((Number)thirdSpinner.getValue()).doubleValue();
    max = ((Number)thirdMaxSpinner.getValue()).doubleValue();
    enabled = enabled & mainFrame.isInRange(min, max, true, false);

    calculateButton.setEnabled(enabled);
  }
  //---------------------------------------------------------------------------------------------
  private void onCalculate(ActionEvent e) {
    calculate();
  }
  //---------------------------------------------------------------------------------------------
  private void onApply(ActionEvent e) {
    applyValues();
  }
  //---------------------------------------------------------------------------------------------
  private void onButtonClicked(ActionEvent e) {
    if (e.getActionCommand().equals(STRINGS[10])) {
      close(true);
    } else if(e.getActionCommand().equals(STRINGS[0])) {
      close(false);
    }
  }
  //---------------------------------------------------------------------------------------------
  private void onWindowClosing(WindowEvent e) {
    close(false);
  }

  //---------------------------------------------------------------------------------------------
  void calculate() {
    Waypoint[] points = mainFrame.profiles.current().getPoints();
    double[] values = {((Integer)firstSpinner.getValue()).intValue(),
                       ((Integer)firstMaxSpinner.getValue()).intValue(),
                       ((Integer)secondSpinner.getValue()).intValue(),
                       ((Integer)secondMaxSpinner.getValue()).intValue(),
                       ((Integer)thirdSpinner.getValue()).intValue(),
                       ((Integer)thirdMaxSpinner.getValue()).intValue()};
    double[] calculated = new double[values.length];
    Waypoint[] legs = new Waypoint[values.length];
    Motion vectorMotion = new Motion();

    //store spinner values
    AppConfig.storeValue(1, ((Integer)firstSpinner.getValue()).intValue());
    AppConfig.storeMax(1, ((Integer)firstMaxSpinner.getValue()).intValue());
    AppConfig.storeValue(2, ((Integer)secondSpinner.getValue()).intValue());
    AppConfig.storeMax(2, ((Integer)secondMaxSpinner.getValue()).intValue());
    AppConfig.storeValue(3, ((Integer)thirdSpinner.getValue()).intValue());
    AppConfig.storeMax(3, ((Integer)thirdMaxSpinner.getValue()).intValue());

    for(int ii=0; (ii<calculated.length); ii++) {
      values[ii] = Base64Codec.toStorage(AppConfig.isMetric(), values[ii]);
      int iLeg = 0;
      // skip leading points with a negative height
      while(iLeg<points.length && points[iLeg].height < 0)
        iLeg++;
      // find the first point whose distance is not above the value
      while(iLeg<points.length && values[ii] < points[iLeg].distance)
        iLeg++;
      int lo = iLeg-1;
      if(lo < 0) {
        lo = 0;
      } else if(lo >= (points.length-1)) {
        lo = points.length-2;
      }
      double intpHeight = points[lo].height + ((points[lo + 1].height - points[lo].height)
                                               * ((values[ii] - points[lo].distance)
                                               / (points[lo + 1].distance - points[lo].distance)));

      if(points[lo].height-intpHeight <= intpHeight-points[lo+1].height) {
        legs[ii] = points[lo];
        calculated[ii] = points[lo].height;
      } else {
        legs[ii] = points[lo+1];
        calculated[ii] = points[lo+1].height;
      }
    }
    double rs0 = legs[0].distanceTo(legs[1])/(calculated[1]-calculated[0])
        * Math.sin(Math.PI*(360-legs[0].bearingTo(legs[1])/180));
    double ro0 = legs[0].distanceTo(legs[1])/(calculated[1]-calculated[0])
        * Math.cos(Math.PI*(360-legs[0].bearingTo(legs[1])/180));
    double rs1 = legs[2].distanceTo(legs[3])/(calculated[3]-calculated[2])
        * Math.sin(Math.PI*(360-legs[2].bearingTo(legs[3])/180));
    double ro1 = legs[2].distanceTo(legs[3])/(calculated[3]-calculated[2])
        * Math.cos(Math.PI*(360-legs[2].bearingTo(legs[3])/180));
    double rs2 = legs[4].distanceTo(legs[5])/(calculated[5]-calculated[4])
        * Math.sin(Math.PI*(360-legs[4].bearingTo(legs[5])/180));
    double ro2 = legs[4].distanceTo(legs[5])/(calculated[5]-calculated[4])
        * Math.cos(Math.PI*(360-legs[4].bearingTo(legs[5])/180));
    double rs00 = -1*(rs1-rs0)/(ro1-ro0);
    double rs11 = -1*(rs2-rs0)/(ro2-ro0);
    double roo0 = ((ro0+ro1)/2)-(rs00*(rs0+rs1)/2);
    double roo1 = ((ro0+ro2)/2)-(rs11*(rs0+rs2)/2);
    double fs = (roo0-roo1)/(rs11-rs00);
    double fo = (rs00*fs)+roo0;
    vectorMotion.speed = Base64Codec.roundOne(Math.sqrt( (fs*fs)+(fo*fo) ));
    vectorMotion.direction = (int)Math.round(180-(180/Math.PI)*Math.atan2(fs, fo));
    while(vectorMotion.direction > 180) {
      vectorMotion.direction -= 360;
    }
    while(vectorMotion.direction < -180) {
      vectorMotion.direction += 360;
    }
    if(dataPanel.table.getSelectedRow()!=-1) {
      if(dataPanel.table.getSelectedColumn()!=-1) {
        if (dataPanel.table.getCellEditor(dataPanel.table.getSelectedRow(),
                                        dataPanel.table.getSelectedColumn())!=null) {
          dataPanel.table.getCellEditor(dataPanel.table.getSelectedRow(),
                                        dataPanel.table.getSelectedColumn()).stopCellEditing();
        }
      }
    }
    dataPanel.table.clearSelection();
    dataPanel.table.getModel().setValueAt((int)Math.round(values[5]),
                                          dataPanel.table.getRowCount()-2, 0);
    dataPanel.table.getModel().setValueAt(vectorMotion.direction,
                                          dataPanel.table.getRowCount()-2, 1);
    dataPanel.table.getModel().setValueAt(Double.isNaN(vectorMotion.speed) ? 0 : vectorMotion.speed,
                                          dataPanel.table.getRowCount()-2, 2);
    dataPanel.table.getModel().setValueAt((int)Math.round(values[0]),
                                          dataPanel.table.getRowCount()-1, 0);
    dataPanel.table.getModel().setValueAt(vectorMotion.direction,
                                          dataPanel.table.getRowCount()-1, 1);
    dataPanel.table.getModel().setValueAt(Double.isNaN(vectorMotion.speed) ? 0 : vectorMotion.speed,
                                          dataPanel.table.getRowCount()-1, 2);
  }
  //---------------------------------------------------------------------------------------------
  void applyValues() {
    ((WindProfile) mainFrame.profiles.current()).clearWinds();
    for (int iLeg = 0; iLeg < dataPanel.table.getRowCount(); iLeg++) {
      Object obj = dataPanel.table.getModel().getValueAt(iLeg, 0);
      if (obj != null) {
        obj = dataPanel.table.getModel().getValueAt(iLeg, 1);
        if (obj != null) {
          obj = dataPanel.table.getModel().getValueAt(iLeg, 2);
          if (obj != null)
            ((WindProfile) mainFrame.profiles.current()).addWindSample(
              ((Integer) dataPanel.table.getModel().getValueAt(iLeg, 0)).intValue(),
              ((Integer) dataPanel.table.getModel().getValueAt(iLeg, 1)).intValue(),
              Base64Codec.toMetric((Double) dataPanel.table.getModel().getValueAt(iLeg, 2)));
        }
      }
    }
    ((WindProfile) mainFrame.profiles.current()).sortWinds();
    mainFrame.windsItem.setSelected(true);
    ((WindProfile) mainFrame.profiles.current()).setWindsSet(true);
    ((WindProfile) mainFrame.profiles.current()).setEnabled(true);
    mainFrame.refresh();
    Registry.getInstance().clear();
  }
  //---------------------------------------------------------------------------------------------
  void close(boolean onOK) {
    if(onOK) {
      applyValues();
    }
    mainFrame.parametersItem.setSelected(false);
    // remove listeners
    PropertyBroker.getInstance().removeListener(STRINGS[14], propertyListener);
    
    mainFrame.onParameterClosed();
    AppConfig.saveState(this, false);
    dispose();
  }
  //---------------------------------------------------------------------------------------------
  // Entry points for the listener classes of this package
  static void forwardApply(ParameterFrame frame, ActionEvent e) { frame.onApply(e); }
  static void forwardButtonClicked(ParameterFrame frame, ActionEvent e) { frame.onButtonClicked(e); }
  static void forwardCalculate(ParameterFrame frame, ActionEvent e) { frame.onCalculate(e); }
  static void forwardWindowClosing(ParameterFrame frame, WindowEvent e) { frame.onWindowClosing(e); }
  static void forwardFirstSpinnerChanged(ParameterFrame frame, ChangeEvent e) { frame.onFirstSpinnerChanged(e); }
  static void forwardFirstMaxChanged(ParameterFrame frame, ChangeEvent e) { frame.onFirstMaxChanged(e); }
  static void forwardSecondSpinnerChanged(ParameterFrame frame, ChangeEvent e) { frame.onSecondSpinnerChanged(e); }
  static void forwardThirdSpinnerChanged(ParameterFrame frame, ChangeEvent e) { frame.onThirdSpinnerChanged(e); }
  static void forwardThirdMaxChanged(ParameterFrame frame, ChangeEvent e) { frame.onThirdMaxChanged(e); }
  static void recalculateEnabled(ParameterFrame frame) { frame.updateCalculateEnabled(); }
}
