package seldanor;

import com.l2fprod.common.swing.JFontChooser;
import com.l2fprod.common.swing.JLinkButton;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.jdesktop.beansbinding.AutoBinding.UpdateStrategy;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingbinding.SwingBindings;

/**
 * Modal settings dialog whose options are organised in tabs.
 */
public class SettingsDialog5 extends JDialog {
	private String directory;
	private JCheckBox flagCheck;
	private JLabel titleLabel;
	private JLinkButton linkButton;
	private JButton browseButton;
	private JLabel browseLabel;
	private JTextField pathField;
	private JCheckBox secondaryCheck;
	private JLabel secondaryLabel;
	private JLabel valueLabel;
	private JLabel groundElevationLabel;
	private JSpinner groundElevationSpinner;
	private ButtonGroup radioGroup;
	private JLabel modeLabel;
	private JRadioButton radioFirst;
	private JRadioButton radioSecond;
	private JComboBox comboBottom;
	private JLabel labelBottom;
	private JComboBox comboMiddle;
	private JLabel labelMiddle;
	private JPanel generalPanel;
	private JPanel effectsPanel;
	private JPanel appearancePanel;
	private JPanel pathPanel;
	private JTabbedPane tabs;
	private PlayerProfile settings;
	private JComboBox comboTop;
	private JLabel labelTop;
	private JCheckBox toggleCheck;
	private JLabel toggleLabel;
	private JSpinner toggleSpinner;
	private JLabel pathLabel;
	private JTextField nameField;
	private JButton okButton;
	private JButton closeButton;
	private JPanel contentPanel;
	private JLabel spinnerLabelA;
	private JSpinner spinnerA;
	private JSpinner spinnerB;
	private JLabel labelB;
	private JSpinner spinnerC;
	private JSpinner spinnerD;
	private JLabel labelC;
	private JSpinner spinnerE;
	private JCheckBox enableCheck;
	private JLabel enableLabel;
	private JSpinner enableSpinner;
	private JLabel enableSpinnerLabel;
	private JSpinner secondSpinner;
	private AppConfig options;
	private JComboBox languageCombo;
	private JLabel languageLabel;
	private JLabel pathCaption;
	private JTextField valueField;
	private JButton fontButton;
	private JLabel fontLabel;
	private JLinkButton colorLinkButton;
	private JCheckBox checkBox3;
	private JLabel checkLabel;
	private JComboBox themeCombo;
	private JLabel themeLabel;
	private JLabel pathLabel2;
	private JTextField fullPathField;
	private BindingGroup bindings;
	private static final String[] labels;

	// String table, each entry XOR-decoded at class load
	static {
		String[] encoded = {
			"\u0048\u002d\u0006\u0018", "", "\u0018\u0033\u0012\u0003\u0026\u005e\u0027\u0011\u0007\u000f\u005d\u0025\u001b\u0011", "", "", "\u0018\u0033\u0012\u0003\u0026\u005e\u0027\u0011\u0007\u0007\u0053\u0024\u001a\u0009\u0033\u0041", "\u0018\u0033\u0026\u002e\u0011\u007a\u000e\u0033\u0011", "", "", "\u0018\u0033\u0026\u002e\u0011\u007a\u000e\u0036\u0011",
			"\u004f\u002d\u0012\u0009\"\u0048\u002d\u001a", "", "\u0018\u0033\u0018\u0003\u002f\u0048\u0035", "\u0018\u0033\u0026\u002e\u000c\u007d\u000c\u0003", "\u004a\u0029\u0012\u0019\u0024", "", "", "", "\u0048\u0027\u0011\u0000\u0015\u0055\u0038\u002a\u0009\u0039\u0048", "",
			"\u0018\u0033\u0012\r\u002f\u005b\u003d\u001f\u000b\u0024\u0041", "", "", "", "", "\u0018\u0033\u0018\u0003\u002f\u0048\u0006\u001f\u0001\u0024\u0041", "", "", "", "",
			"\u0018\u0033\u0009\u0005\u002f\u0058\u0027\u0009\u0028\u0024\u005f\u0027\u000c\r\u0035\u0055\u0027\u0010\u001f\u003c", "\u0048\u002d\u0006\u0018\u001e\u0073\u0006\u0021\u002d\u0002\u0068\u0001\u0031\"\u001e\u0073\u001a\u0021\u002a\u000e\u007f\u001d\u002d\u0033\r\u0073\u001b\u002a", "\u0018\u0033\u0013\u0003\u0037\u0055\u002d\u0038\u0003\u002d\u0058\u002d\u000c\u0011", "\u005a\u0027\u0010\u0018", "\u0018\u0033\u001b\u0000\u0024\u004a\u0029\n\u0005\u002e\u0052\u001b\u0011\u0019\u0033\u005f\u002d\u0003", "", "\u0018\u0033\u005f\u0001\u0024\u0048\u003a\u0017\u000f\u0014\u0052\u0021\n\u001f\u003c", "", "", "",
			"\u0018\u0033\u0026\u002e\u000c\u0079\u0035", "\u0018\u0033\r\u001c\u0024\u0059\u002c\u002b\u0002\u0028\u0048\u003b\u0003", "", "", "\u0018\u0033\u0013\u0009\u0035\u004e\u0021\u001d\u0039\u002f\u0055\u003c\r\u0011", "\u0018\u0033\u0026\u002e\u0013\u007d\u000c\u0003", "", "\u0018\u0033\u001f\u0000\u0035\u0055\u003c\u000b\u0008\u0024\u0069\u0026\u0017\u0018\u0032\u0041", "", "\u0018\u0033\u0026\u002e\u0013\u007d\r\u0003",
			"\u0018\u0033\u0012\r\u002f\u005b\u003d\u001f\u000b\u0024\u0072\u0029\u0013\u0009\u0032\u0041", "\u0018\u0033\u0019\u001e\u002e\u0049\u0026\u001a\u0029\u002d\u0059\u003e\u001f\u0018\u0028\u0053\u0026\u0003", "", "", "", "\u0018\u0033\u0012\u0003\u002e\u0057\u0009\u0010\u0008\u0007\u0059\u002d\u0012\u0011", "\u0018\u0033\u0026\u002e\u000c\u007d\r\u0003", "", "", "",
			"\u0018\u0033\u0026\u002e\u0011\u007f\u0009\u0003", "", "\u0018\u0033\u0026\u002e\u0011\u007a\u000e\u002d\u0011", "\u0018\u0033\u001f\u0000\u0035\u0055\u003c\u000b\u0008\u0024\u0069\u0026\u0017\u0018\u003c", "\u0018\u0033\n\u0005\u0031\u004f\u0007\u0010\u003f\u0035\u005d\u003a\n\u0019\u0031\u0041", "\u0018\u0033\u0019\u001e\u002e\u0049\u0026\u001a\u0029\u002d\u0059\u003e\u001f\u0018\u0028\u0053\u0026\u003b\u0002\u0020\u005e\u0024\u001b\u0008\u003c", "", "", "", "\u0018\u0033\u001b\u0000\u0024\u004a\u0029\n\u0005\u002e\u0052\u001b\u0011\u0019\u0033\u005f\u002d\r\u0011",
			"\u0018\u0033\r\u001c\u0024\u0059\u002c\u002b\u0002\u0028\u0048\u0035", "\u0018\u0033\u0013\u0003\u0037\u0055\u002d\u0038\u0003\u002d\u0058\u002d\u000c\u0011", "\u0018\u0033\u001c\r\"\u0057\u003d\u000e\u002a\u002e\u0050\u002c\u001b\u001e\u003c", "\u004f\u002d\u0012\u0009\"\u0048\u002d\u001a\u0025\u0035\u0059\u0025", "", "", "", "\u0018\u0033\u0026\u002e\u0008\u007f\u0035", "\u0018\u0033\u0026\u002e\u0011\u0076\u0035", "\u0059\u0026\u001f\u000e\u002d\u0059\u002c",
			"\u0018\u0033\u0012\u0003\u002e\u0057\u0009\u0010\u0008\u0007\u0059\u002d\u0012\u001f\u003c", "", ""
		};
		// bean property and binding names: [0] text, [2] ${logbookName}, [5] ${logbookFolder}, [6] ${XBPFFM}, [9] ${XBPFFH}, [10] selected, [12] ${font}, [13] ${XBMAD}, [14] value, [18] toolTipText, [20] ${language}, [25] ${fontName}, [30] ${windowDecorations}, [31] text_ON_ACTION_OR_FOCUS_LOST, [32] ${movieFolder}, [33] font, [34] ${elevationSource}, [36] ${!metricUnits}, [40] ${XBME}, [41] ${speedUnits}, [44] ${metricUnits}, [45] ${XBRAD}, [47] ${altitudeUnits}, [49] ${XBRAE}, [50] ${languageNames}, [51] ${groundElevation}, [55] ${lookAndFeel}, [56] ${XBMAE}, [60] ${XBPCA}, [62] ${XBPFFS}, [63] ${altitudeUnit}, [64] ${tipsOnStartup}, [65] ${groundElevationEnabled}, [69] ${elevationSources}, [70] ${speedUnit}, [71] ${movieFolder}, [72] ${backupFolder}, [73] selectedItem, [77] ${XBIC}, [78] ${XBPJ}, [79] enabled, [80] ${lookAndFeels}
		String[] decoded = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			decoded[index] = decode(encoded[index]);
		}
		labels = decoded;
	}

	private static String decode(String value)
	{
		char[] chars = value.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 60;
					break;
				case 1:
					key = 72;
					break;
				case 2:
					key = 126;
					break;
				case 3:
					key = 108;
					break;
				default:
					key = 65;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

public SettingsDialog5(Frame owner) {
	super(owner);
	initComponents();
	setLocation(AppConfig.locationFor(owner, this));
	getRootPane().registerKeyboardAction(new SettingsDialog5EscapeAction(this), KeyStroke
			.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
			JComponent.WHEN_IN_FOCUSED_WINDOW);
	getRootPane().registerKeyboardAction(new HelpAction(labels[81]), KeyStroke
			.getKeyStroke(KeyEvent.VK_F1, 0),
			JComponent.WHEN_IN_FOCUSED_WINDOW);
}
/**
 * Selects the tab with the given title if such a tab exists.
 */
public void selectTab(String title)
{
	if (AppConfig.skipChecks || tabs.indexOfTab(title) != -1) {
		tabs.setSelectedIndex(tabs.indexOfTab(title));
	}
}
private void initComponents()
{
	bindings = new BindingGroup();
	
	okButton = new JButton();
	radioGroup = new ButtonGroup();
	options = AppConfig.getInstance();
	settings = PlayerProfile.getInstance();
	contentPanel = new JPanel();
	tabs = new JTabbedPane();
	generalPanel = new JPanel();
	themeLabel = new JLabel();
	themeCombo = new JComboBox();
	languageLabel = new JLabel();
	languageCombo = new JComboBox();
	modeLabel = new JLabel();
	radioFirst = new JRadioButton();
	radioSecond = new JRadioButton();
	groundElevationLabel = new JLabel();
	groundElevationSpinner = new JSpinner();
	valueLabel = new JLabel();
	labelC = new JLabel();
	spinnerE = new JSpinner();
	labelB = new JLabel();
	spinnerB = new JSpinner();
	spinnerC = new JSpinner();
	spinnerD = new JSpinner();
	spinnerLabelA = new JLabel();
	spinnerA = new JSpinner();
	effectsPanel = new JPanel();
	enableCheck = new JCheckBox();
	enableLabel = new JLabel();
	enableSpinner = new JSpinner();
	enableSpinnerLabel = new JLabel();
	secondSpinner = new JSpinner();
	toggleCheck = new JCheckBox();
	toggleLabel = new JLabel();
	toggleSpinner = new JSpinner();
	appearancePanel = new JPanel();
	titleLabel = new JLabel();
	flagCheck = new JCheckBox();
	labelTop = new JLabel();
	comboTop = new JComboBox();
	labelMiddle = new JLabel();
	comboMiddle = new JComboBox();
	labelBottom = new JLabel();
	comboBottom = new JComboBox();
	fontLabel = new JLabel();
	fontButton = new JButton();
	browseLabel = new JLabel();
	pathField = new JTextField();
	browseButton = new JButton();
	checkLabel = new JLabel();
	checkBox3 = new JCheckBox();
	secondaryLabel = new JLabel();
	secondaryCheck = new JCheckBox();
	pathPanel = new JPanel();
	pathLabel2 = new JLabel();
	fullPathField = new JTextField();
	pathLabel = new JLabel();
	nameField = new JTextField();
	pathCaption = new JLabel();
	valueField = new JTextField();
	colorLinkButton = new JLinkButton();
	linkButton = new JLinkButton();
	closeButton = new JButton();
	
	//======== okButton ========
	{
		okButton.setFont(new Font(labels[57], Font.PLAIN, 12));
		okButton.setText(labels[48]);
		
		//---- okButton 'actionPerformed' ----
		okButton.addActionListener(new OkButtonListener(this));
	}

	//======== this ========
	setTitle(labels[22]);
	setFont(new Font(labels[57], Font.PLAIN, 12));
	setIconImage(new ImageIcon(getClass().getResource(labels[75])).getImage());
	setModal(true);
	setName(getTitle());
	setResizable(false);
	addWindowListener(new WindowCloseAdapter(this));
	Container contentPane = getContentPane();
	contentPane.setLayout(new AbsoluteLayout());
	
	//======== contentPanel ========
	{
		contentPanel.setLayout(new AbsoluteLayout());
		
		//======== tabs ========
		{
			tabs.setFont(new Font(labels[57], Font.PLAIN, 12));
			tabs.setOpaque(true);
			
			//======== generalPanel ========
			{
				generalPanel.setFont(new Font(labels[57], Font.PLAIN, 12));
				generalPanel.setLayout(new AbsoluteLayout());
				
				//---- themeLabel ----
				themeLabel.setFont(new Font(labels[57], Font.PLAIN, 12));
				themeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
				themeLabel.setText(labels[26]);
				generalPanel.add(themeLabel, new AbsoluteConstraints(20, 20, 130, 20));
				
				//---- themeCombo ----
				themeCombo.setFont(new Font(labels[57], Font.PLAIN, 12));
				Binding binding = SwingBindings.createJComboBoxBinding(UpdateStrategy.READ_ONCE, options, ELProperty.create(labels[80]), themeCombo);
				bindings.addBinding(binding);
				Binding binding1 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, options, ELProperty.create(labels[55]), themeCombo, BeanProperty.create(labels[73]));
				bindings.addBinding(binding1);
				generalPanel.add(themeCombo, new AbsoluteConstraints(160, 20, 110, 20));
				
				//---- languageLabel ----
				languageLabel.setFont(new Font(labels[57], Font.PLAIN, 12));
				languageLabel.setHorizontalAlignment(SwingConstants.RIGHT);
				languageLabel.setText(labels[38]);
				generalPanel.add(languageLabel, new AbsoluteConstraints(20, 50, 130, 20));
				
				//---- languageCombo ----
				languageCombo.setFont(new Font(labels[57], Font.PLAIN, 12));
				languageCombo.setModel(new DefaultComboBoxModel<>(options.getLanguageNames()));
				Binding binding2 = SwingBindings.createJComboBoxBinding(UpdateStrategy.READ, options, ELProperty.create(labels[50]), languageCombo);
				bindings.addBinding(binding2);
				Binding binding3 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, options, ELProperty.create(labels[20]), languageCombo, BeanProperty.create(labels[73]));
				bindings.addBinding(binding3);
				generalPanel.add(languageCombo, new AbsoluteConstraints(160, 50, 110, 20));
				
				//---- modeLabel ----
				modeLabel.setFont(new Font(labels[57], Font.PLAIN, 12));
				modeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
				modeLabel.setText(labels[7]);
				generalPanel.add(modeLabel, new AbsoluteConstraints(20, 80, 130, 20));
				
				//---- radioFirst ----
				radioGroup.add(radioFirst);
				radioFirst.setFont(new Font(labels[1], Font.PLAIN, 12));
				radioFirst.setText(labels[8]);
				Binding binding4 = Bindings.createAutoBinding(UpdateStrategy.READ, options, ELProperty.create(labels[36]), radioFirst, BeanProperty.create(labels[10]));
				bindings.addBinding(binding4);
				generalPanel.add(radioFirst, new AbsoluteConstraints(160, 78, -1, -1));
				
				//---- radioSecond ----
				radioGroup.add(radioSecond);
				radioSecond.setFont(new Font(labels[1], Font.PLAIN, 12));
				radioSecond.setText(labels[16]);
				Binding binding5 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, options, ELProperty.create(labels[44]), radioSecond, BeanProperty.create(labels[10]));
				bindings.addBinding(binding5);
				generalPanel.add(radioSecond, new AbsoluteConstraints(220, 78, 60, -1));
				
				//---- groundElevationLabel ----
				groundElevationLabel.setFont(new Font(labels[57], Font.PLAIN, 12));
				groundElevationLabel.setHorizontalAlignment(SwingConstants.RIGHT);
				groundElevationLabel.setText(labels[66]);
				generalPanel.add(groundElevationLabel, new AbsoluteConstraints(10, 110, 140, 20));
				
				//---- groundElevationSpinner ----
				groundElevationSpinner.setFont(new Font(labels[57], Font.PLAIN, 12));
				groundElevationSpinner.setModel(new SpinnerNumberModel(0.0, 0.0, 999.9, 1.0));
				groundElevationSpinner.setEditor(new JSpinner.NumberEditor(groundElevationSpinner, labels[28]));
				Binding binding6 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, options, ELProperty.create(labels[51]), groundElevationSpinner, BeanProperty.create(labels[14]));
				bindings.addBinding(binding6);
				generalPanel.add(groundElevationSpinner, new AbsoluteConstraints(160, 110, 70, 20));
				
				//---- valueLabel ----
				valueLabel.setFont(new Font(labels[57], Font.PLAIN, 12));
				Binding binding7 = Bindings.createAutoBinding(UpdateStrategy.READ, options, ELProperty.create(labels[63]), valueLabel, BeanProperty.create(labels[0]), "");
				bindings.addBinding(binding7);
				Binding binding8 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, options, ELProperty.create(labels[63]), valueLabel, BeanProperty.create(labels[18]));
				bindings.addBinding(binding8);
				generalPanel.add(valueLabel, new AbsoluteConstraints(240, 110, 50, 20));
				
				//---- labelC ----
				labelC.setFont(new Font(labels[57], Font.PLAIN, 12));
				labelC.setHorizontalAlignment(SwingConstants.RIGHT);
				labelC.setText(labels[46]);
				generalPanel.add(labelC, new AbsoluteConstraints(10, 140, 140, 20));
				
				//---- spinnerE ----
				spinnerE.setFont(new Font(labels[57], Font.PLAIN, 12));
				spinnerE.setModel(new SpinnerNumberModel(0, 0, 99999, 1));
				spinnerE.setEditor(new JSpinner.NumberEditor(spinnerE));
				Binding binding9 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, settings, ELProperty.create(labels[78]), spinnerE, BeanProperty.create(labels[14]));
				bindings.addBinding(binding9);
				generalPanel.add(spinnerE, new AbsoluteConstraints(160, 140, 70, 20));
				
				//---- labelB ----
				labelB.setFont(new Font(labels[57], Font.PLAIN, 12));
				labelB.setHorizontalAlignment(SwingConstants.RIGHT);
				labelB.setText(labels[58]);
				generalPanel.add(labelB, new AbsoluteConstraints(10, 170, 140, 20));
				
				//---- spinnerB ----
				spinnerB.setFont(new Font(labels[57], Font.PLAIN, 12));
				spinnerB.setModel(new SpinnerNumberModel(0, 0, 999, 1));
				spinnerB.setEditor(new JSpinner.NumberEditor(spinnerB));
				Binding binding10 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, settings, ELProperty.create(labels[9]), spinnerB, BeanProperty.create(labels[14]));
				bindings.addBinding(binding10);
				((JSpinner.DefaultEditor) spinnerB.getEditor()).getTextField().setHorizontalAlignment(SwingConstants.RIGHT);
				generalPanel.add(spinnerB, new AbsoluteConstraints(160, 170, 50, 22));
				
				//---- spinnerC ----
				spinnerC.setFont(new Font(labels[57], Font.PLAIN, 12));
				spinnerC.setModel(new SpinnerNumberModel(0, 0, 59, 1));
				spinnerC.setEditor(new JSpinner.NumberEditor(spinnerC));
				Binding binding11 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, settings, ELProperty.create(labels[6]), spinnerC, BeanProperty.create(labels[14]));
				bindings.addBinding(binding11);
				((JSpinner.DefaultEditor) spinnerC.getEditor()).getTextField().setHorizontalAlignment(SwingConstants.RIGHT);
				generalPanel.add(spinnerC, new AbsoluteConstraints(210, 170, 40, 22));
				
				//---- spinnerD ----
				spinnerD.setFont(new Font(labels[57], Font.PLAIN, 12));
				spinnerD.setModel(new SpinnerNumberModel(0, 0, 59, 1));
				spinnerD.setEditor(new JSpinner.NumberEditor(spinnerD));
				Binding binding12 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, settings, ELProperty.create(labels[62]), spinnerD, BeanProperty.create(labels[14]));
				bindings.addBinding(binding12);
				((JSpinner.DefaultEditor) spinnerD.getEditor()).getTextField().setHorizontalAlignment(SwingConstants.RIGHT);
				generalPanel.add(spinnerD, new AbsoluteConstraints(250, 170, 40, 22));
				
				//---- spinnerLabelA ----
				spinnerLabelA.setFont(new Font(labels[57], Font.PLAIN, 12));
				spinnerLabelA.setHorizontalAlignment(SwingConstants.RIGHT);
				spinnerLabelA.setText(labels[11]);
				generalPanel.add(spinnerLabelA, new AbsoluteConstraints(10, 200, 140, 20));
				
				//---- spinnerA ----
				spinnerA.setFont(new Font(labels[57], Font.PLAIN, 12));
				spinnerA.setModel(new SpinnerNumberModel(0, 0, 999, 1));
				spinnerA.setEditor(new JSpinner.NumberEditor(spinnerA));
				Binding binding13 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, settings, ELProperty.create(labels[60]), spinnerA, BeanProperty.create(labels[14]));
				bindings.addBinding(binding13);
				((JSpinner.DefaultEditor) spinnerA.getEditor()).getTextField().setHorizontalAlignment(SwingConstants.RIGHT);
				generalPanel.add(spinnerA, new AbsoluteConstraints(160, 200, 50, 22));
				
				//---- tabs.tabs ----
				tabs.addTab(labels[19], generalPanel);
			}
			
			//======== effectsPanel ========
			{
				effectsPanel.setFont(new Font(labels[57], Font.PLAIN, 12));
				effectsPanel.setLayout(new AbsoluteLayout());
				
				//---- enableCheck ----
				enableCheck.setFont(new Font(labels[57], Font.PLAIN, 12));
				enableCheck.setText(labels[74]);
				Binding binding14 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, settings, ELProperty.create(labels[49]), enableCheck, BeanProperty.create(labels[10]));
				bindings.addBinding(binding14);
				effectsPanel.add(enableCheck, new AbsoluteConstraints(30, 20, -1, 20));
				
				//---- enableLabel ----
				enableLabel.setFont(new Font(labels[57], Font.PLAIN, 12));
				enableLabel.setHorizontalAlignment(SwingConstants.RIGHT);
				enableLabel.setText(labels[27]);
				bindings.addBinding(Bindings.createAutoBinding(UpdateStrategy.READ, settings, ELProperty.create(labels[49]), enableLabel, BeanProperty.create(labels[79])));
				effectsPanel.add(enableLabel, new AbsoluteConstraints(10, 80, 170, 20));
				
				//---- enableSpinner ----
				enableSpinner.setFont(new Font(labels[57], Font.PLAIN, 12));
				enableSpinner.setModel(new SpinnerNumberModel(0, 0, 999, 1));
				enableSpinner.setEditor(new JSpinner.NumberEditor(enableSpinner));
				Binding binding15 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, settings, ELProperty.create(labels[45]), enableSpinner, BeanProperty.create(labels[14]));
				bindings.addBinding(binding15);
				Binding binding16 = Bindings.createAutoBinding(UpdateStrategy.READ, settings, ELProperty.create(labels[49]), enableSpinner, BeanProperty.create(labels[79]));
				bindings.addBinding(binding16);
				effectsPanel.add(enableSpinner, new AbsoluteConstraints(190, 80, 60, 22));
				
				//---- enableSpinnerLabel ----
				enableSpinnerLabel.setFont(new Font(labels[57], Font.PLAIN, 12));
				enableSpinnerLabel.setHorizontalAlignment(SwingConstants.RIGHT);
				enableSpinnerLabel.setText(labels[4]);
				bindings.addBinding(Bindings.createAutoBinding(UpdateStrategy.READ, settings, ELProperty.create(labels[49]), enableSpinnerLabel, BeanProperty.create(labels[79])));
				effectsPanel.add(enableSpinnerLabel, new AbsoluteConstraints(20, 50, 160, 20));
				
				//---- secondSpinner ----
				secondSpinner.setFont(new Font(labels[57], Font.PLAIN, 12));
				secondSpinner.setModel(new SpinnerNumberModel(0, 0, 999, 1));
				secondSpinner.setEditor(new JSpinner.NumberEditor(secondSpinner));
				Binding binding17 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, settings, ELProperty.create(labels[77]), secondSpinner, BeanProperty.create(labels[14]));
				bindings.addBinding(binding17);
				Binding binding18 = Bindings.createAutoBinding(UpdateStrategy.READ, settings, ELProperty.create(labels[49]), secondSpinner, BeanProperty.create(labels[79]));
				bindings.addBinding(binding18);
				effectsPanel.add(secondSpinner, new AbsoluteConstraints(190, 50, 60, 22));
				
				//---- toggleCheck ----
				toggleCheck.setFont(new Font(labels[57], Font.PLAIN, 12));
				toggleCheck.setText(labels[24]);
				Binding binding19 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, settings, ELProperty.create(labels[56]), toggleCheck, BeanProperty.create(labels[10]));
				bindings.addBinding(binding19);
				Binding binding20 = Bindings.createAutoBinding(UpdateStrategy.READ, settings, ELProperty.create(labels[40]), toggleCheck, BeanProperty.create(labels[79]));
				bindings.addBinding(binding20);
				effectsPanel.add(toggleCheck, new AbsoluteConstraints(30, 120, -1, 20));
				
				//---- toggleLabel ----
				toggleLabel.setFont(new Font(labels[57], Font.PLAIN, 12));
				toggleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
				toggleLabel.setText(labels[4]);
				bindings.addBinding(Bindings.createAutoBinding(UpdateStrategy.READ, settings, ELProperty.create(labels[56]), toggleLabel, BeanProperty.create(labels[79])));
				effectsPanel.add(toggleLabel, new AbsoluteConstraints(20, 150, 160, 20));
				
				//---- toggleSpinner ----
				toggleSpinner.setFont(new Font(labels[57], Font.PLAIN, 12));
				toggleSpinner.setModel(new SpinnerNumberModel(0, 0, 255, 1));
				toggleSpinner.setEditor(new JSpinner.NumberEditor(toggleSpinner));
				Binding binding21 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, settings, ELProperty.create(labels[13]), toggleSpinner, BeanProperty.create(labels[14]));
				bindings.addBinding(binding21);
				Binding binding22 = Bindings.createAutoBinding(UpdateStrategy.READ, settings, ELProperty.create(labels[56]), toggleSpinner, BeanProperty.create(labels[79]));
				bindings.addBinding(binding22);
				effectsPanel.add(toggleSpinner, new AbsoluteConstraints(190, 150, 60, 22));
				
				//---- tabs.tabs ----
				tabs.addTab(labels[67], effectsPanel);
			}
			
			//======== appearancePanel ========
			{
				appearancePanel.setFont(new Font(labels[57], Font.PLAIN, 12));
				
				//---- titleLabel ----
				titleLabel.setFont(new Font(labels[57], Font.PLAIN, 12));
				titleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
				titleLabel.setText(labels[35]);
				
				//---- flagCheck ----
				flagCheck.setFont(new Font(labels[57], Font.PLAIN, 12));
				flagCheck.setHorizontalAlignment(SwingConstants.RIGHT);
				flagCheck.setHorizontalTextPosition(SwingConstants.LEADING);
				flagCheck.setIconTextGap(7);
				Binding binding23 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, options, ELProperty.create(labels[30]), flagCheck, BeanProperty.create(labels[10]));
				bindings.addBinding(binding23);
				
				//---- labelTop ----
				labelTop.setFont(new Font(labels[57], Font.PLAIN, 12));
				labelTop.setHorizontalAlignment(SwingConstants.RIGHT);
				labelTop.setText(labels[37]);
				
				//---- comboTop ----
				comboTop.setFont(new Font(labels[57], Font.PLAIN, 12));
				Binding binding24 = SwingBindings.createJComboBoxBinding(UpdateStrategy.READ_ONCE, options, ELProperty.create(labels[47]), comboTop);
				bindings.addBinding(binding24);
				Binding binding25 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, options, ELProperty.create(labels[63]), comboTop, BeanProperty.create(labels[73]));
				bindings.addBinding(binding25);
				
				//---- labelMiddle ----
				labelMiddle.setFont(new Font(labels[57], Font.PLAIN, 12));
				labelMiddle.setHorizontalAlignment(SwingConstants.RIGHT);
				labelMiddle.setText(labels[54]);
				
				//---- comboMiddle ----
				comboMiddle.setFont(new Font(labels[57], Font.PLAIN, 12));
				comboMiddle.setMinimumSize(new Dimension(27, 21));
				comboMiddle.setPreferredSize(new Dimension(31, 23));
				Binding binding26 = SwingBindings.createJComboBoxBinding(UpdateStrategy.READ_ONCE, options, ELProperty.create(labels[41]), comboMiddle);
				bindings.addBinding(binding26);
				Binding binding27 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, options, ELProperty.create(labels[70]), comboMiddle, BeanProperty.create(labels[73]));
				bindings.addBinding(binding27);
				
				//---- labelBottom ----
				labelBottom.setFont(new Font(labels[57], Font.PLAIN, 12));
				labelBottom.setHorizontalAlignment(SwingConstants.RIGHT);
				labelBottom.setText(labels[61]);
				
				//---- comboBottom ----
				comboBottom.setFont(new Font(labels[57], Font.PLAIN, 12));
				comboBottom.setMinimumSize(new Dimension(27, 21));
				comboBottom.setPreferredSize(new Dimension(31, 23));
				Binding binding28 = SwingBindings.createJComboBoxBinding(UpdateStrategy.READ_WRITE, options, ELProperty.create(labels[69]), comboBottom);
				bindings.addBinding(binding28);
				Binding binding29 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, options, ELProperty.create(labels[34]), comboBottom, BeanProperty.create(labels[73]));
				bindings.addBinding(binding29);
				
				//---- fontLabel ----
				fontLabel.setFont(new Font(labels[57], Font.PLAIN, 12));
				fontLabel.setHorizontalAlignment(SwingConstants.RIGHT);
				fontLabel.setText(labels[23]);
				
				//---- fontButton ----
				fontButton.setToolTipText(labels[21]);
				fontButton.setMaximumSize(new Dimension(50, 50));
				fontButton.setMinimumSize(new Dimension(23, 23));
				fontButton.setPreferredSize(new Dimension(23, 23));
				Binding binding30 = Bindings.createAutoBinding(UpdateStrategy.READ, options, ELProperty.create(labels[12]), fontButton, BeanProperty.create(labels[33]));
				bindings.addBinding(binding30);
				Binding binding31 = Bindings.createAutoBinding(UpdateStrategy.READ, options, ELProperty.create(labels[25]), fontButton, BeanProperty.create(labels[0]));
				bindings.addBinding(binding31);
				
				//---- fontButton 'actionPerformed' ----
				fontButton.addActionListener(new SettingsDialog5FontListener(this));
				
				//---- browseLabel ----
				browseLabel.setFont(new Font(labels[57], Font.PLAIN, 12));
				browseLabel.setHorizontalAlignment(SwingConstants.RIGHT);
				browseLabel.setText(labels[17]);
				
				//---- pathField ----
				pathField.setEditable(false);
				pathField.setFont(new Font(labels[57], Font.PLAIN, 12));
				pathField.setHorizontalAlignment(SwingConstants.TRAILING);
				Binding binding32 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, options, ELProperty.create(labels[71]), pathField, BeanProperty.create(labels[0]));
				bindings.addBinding(binding32);
				Binding binding33 = Bindings.createAutoBinding(UpdateStrategy.READ, options, ELProperty.create(labels[32]), pathField, BeanProperty.create(labels[18]));
				bindings.addBinding(binding33);
				
				//---- browseButton ----
				browseButton.setFont(new Font(labels[57], Font.PLAIN, 12));
				browseButton.setText(labels[53]);
				
				//---- browseButton 'actionPerformed' ----
				browseButton.addActionListener(new SettingsDialog5DirectoryListener(this));
				
				//---- checkLabel ----
				checkLabel.setFont(new Font(labels[57], Font.PLAIN, 12));
				checkLabel.setHorizontalAlignment(SwingConstants.RIGHT);
				checkLabel.setText(labels[52]);
				
				//---- checkBox3 ----
				checkBox3.setFont(new Font(labels[57], Font.PLAIN, 12));
				checkBox3.setHorizontalAlignment(SwingConstants.RIGHT);
				checkBox3.setHorizontalTextPosition(SwingConstants.LEADING);
				checkBox3.setIconTextGap(7);
				Binding binding34 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, options, ELProperty.create(labels[65]), checkBox3, BeanProperty.create(labels[10]));
				bindings.addBinding(binding34);
				
				//---- secondaryLabel ----
				secondaryLabel.setFont(new Font(labels[57], Font.PLAIN, 12));
				secondaryLabel.setHorizontalAlignment(SwingConstants.RIGHT);
				secondaryLabel.setText(labels[39]);
				
				//---- secondaryCheck ----
				secondaryCheck.setFont(new Font(labels[57], Font.PLAIN, 12));
				secondaryCheck.setEnabled(true);
				secondaryCheck.setHorizontalAlignment(SwingConstants.RIGHT);
				secondaryCheck.setHorizontalTextPosition(SwingConstants.LEADING);
				secondaryCheck.setIconTextGap(7);
				Binding binding35 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, options, ELProperty.create(labels[64]), secondaryCheck, BeanProperty.create(labels[10]));
				bindings.addBinding(binding35);
				
				GroupLayout appearancePanelLayout = new GroupLayout(appearancePanel);
				appearancePanel.setLayout(appearancePanelLayout);
				appearancePanelLayout.setHorizontalGroup(
					appearancePanelLayout.createParallelGroup()
						.addGroup(appearancePanelLayout.createSequentialGroup()
							.addContainerGap()
							.addGroup(appearancePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(fontLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(labelMiddle, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(labelTop, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addGroup(GroupLayout.Alignment.TRAILING, appearancePanelLayout.createSequentialGroup()
									.addGap(0, 0, Short.MAX_VALUE)
									.addGroup(appearancePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
										.addComponent(labelBottom)
										.addComponent(browseLabel)
										.addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE)))
								.addGroup(appearancePanelLayout.createSequentialGroup()
									.addGroup(appearancePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
										.addComponent(checkLabel, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE)
										.addComponent(secondaryLabel))
									.addGap(0, 0, Short.MAX_VALUE)))
							.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
							.addGroup(appearancePanelLayout.createParallelGroup()
								.addComponent(fontButton, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
								.addComponent(comboTop, 0, 146, Short.MAX_VALUE)
								.addComponent(comboMiddle, 0, 146, Short.MAX_VALUE)
								.addComponent(comboBottom, 0, 146, Short.MAX_VALUE)
								.addGroup(GroupLayout.Alignment.TRAILING, appearancePanelLayout.createSequentialGroup()
									.addComponent(pathField, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(browseButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
								.addGroup(appearancePanelLayout.createSequentialGroup()
									.addGroup(appearancePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addComponent(flagCheck)
										.addComponent(checkBox3)
										.addComponent(secondaryCheck))
									.addGap(0, 0, Short.MAX_VALUE)))
							.addContainerGap())
				);
				appearancePanelLayout.setVerticalGroup(
					appearancePanelLayout.createParallelGroup()
						.addGroup(appearancePanelLayout.createSequentialGroup()
							.addContainerGap()
							.addGroup(appearancePanelLayout.createParallelGroup()
								.addGroup(appearancePanelLayout.createSequentialGroup()
									.addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
									.addGap(11, 11, 11)
									.addGroup(appearancePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(labelTop, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
										.addComponent(comboTop, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
									.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
									.addGroup(appearancePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(labelMiddle, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
										.addComponent(comboMiddle, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
									.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
									.addGroup(appearancePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(labelBottom, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
										.addComponent(comboBottom, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)))
								.addComponent(flagCheck))
							.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
							.addGroup(appearancePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(fontButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(fontLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
							.addGroup(appearancePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(pathField, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
								.addComponent(browseButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
								.addComponent(browseLabel))
							.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
							.addGroup(appearancePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(checkBox3)
								.addComponent(checkLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
							.addGap(7, 7, 7)
							.addGroup(appearancePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(secondaryCheck)
								.addComponent(secondaryLabel))
							.addGap(48, 48, 48))
				);
				
				//---- tabs.tabs ----
				tabs.addTab(labels[76], appearancePanel);
			}
			
			//======== pathPanel ========
			{
				pathPanel.setBorder(BorderFactory.createCompoundBorder(
					BorderFactory.createEmptyBorder(3, 3, 3, 3),
					BorderFactory.createTitledBorder("")));
				pathPanel.setFont(new Font(labels[57], Font.PLAIN, 12));
				pathPanel.setLayout(new AbsoluteLayout());
				
				//---- pathLabel2 ----
				pathLabel2.setFont(new Font(labels[57], Font.PLAIN, 12));
				pathLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
				pathLabel2.setText(labels[42]);
				pathPanel.add(pathLabel2, new AbsoluteConstraints(10, 50, 70, 20));
				
				//---- fullPathField ----
				fullPathField.setEditable(false);
				fullPathField.setFont(new Font(labels[57], Font.PLAIN, 12));
				fullPathField.setFocusable(false);
				Binding binding36 = Bindings.createAutoBinding(UpdateStrategy.READ_ONCE, options, ELProperty.create(labels[5]), fullPathField, BeanProperty.create(labels[0]));
				bindings.addBinding(binding36);
				pathPanel.add(fullPathField, new AbsoluteConstraints(90, 50, 190, 20));
				
				//---- pathLabel ----
				pathLabel.setFont(new Font(labels[57], Font.PLAIN, 12));
				pathLabel.setHorizontalAlignment(SwingConstants.RIGHT);
				pathLabel.setText(labels[29]);
				pathPanel.add(pathLabel, new AbsoluteConstraints(10, 80, 70, 20));
				
				//---- nameField ----
				nameField.setFont(new Font(labels[57], Font.PLAIN, 12));
				Binding binding37 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, options, ELProperty.create(labels[2]), nameField, BeanProperty.create(labels[31]));
				bindings.addBinding(binding37);
				
				//---- nameField 'focusGained' ----
				nameField.addFocusListener(new FieldFocusAdapter(this));
				pathPanel.add(nameField, new AbsoluteConstraints(90, 80, 190, 20));
				
				//---- pathCaption ----
				pathCaption.setFont(new Font(labels[57], Font.PLAIN, 12));
				pathCaption.setHorizontalAlignment(SwingConstants.RIGHT);
				pathCaption.setText(labels[59]);
				pathPanel.add(pathCaption, new AbsoluteConstraints(10, 110, 70, 20));
				
				//---- valueField ----
				valueField.setEditable(false);
				valueField.setFont(new Font(labels[57], Font.PLAIN, 12));
				valueField.setFocusable(false);
				Binding binding38 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, options, ELProperty.create(labels[72]), valueField, BeanProperty.create(labels[0]));
				bindings.addBinding(binding38);
				Binding binding39 = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, options, ELProperty.create(labels[72]), valueField, BeanProperty.create(labels[18]));
				bindings.addBinding(binding39);
				pathPanel.add(valueField, new AbsoluteConstraints(90, 110, 190, 20));
				
				//---- colorLinkButton ----
				colorLinkButton.setForeground(new Color(0, 0, 204));
				colorLinkButton.setText("");
				colorLinkButton.setToolTipText(labels[15]);
				colorLinkButton.setFont(new Font(labels[57], Font.BOLD, 12));
				colorLinkButton.setInheritsPopupMenu(true);
				pathPanel.add(colorLinkButton, new AbsoluteConstraints(280, 110, 20, 20));
				
				//---- linkButton ----
				linkButton.setAction(ActionHost.helpLinkAction);
				linkButton.setForeground(new Color(0, 0, 204));
				linkButton.setText(labels[3]);
				linkButton.setFont(new Font(labels[57], Font.PLAIN, 12));
				linkButton.setHorizontalAlignment(SwingConstants.CENTER);
				linkButton.setHorizontalTextPosition(SwingConstants.CENTER);
				linkButton.setMargin(new Insets(2, 2, 2, 2));
				pathPanel.add(linkButton, new AbsoluteConstraints(40, 180, 230, 20));
				
				//---- tabs.tabs ----
				tabs.addTab(labels[43], pathPanel);
			}
			contentPanel.add(tabs, new AbsoluteConstraints(5, 5, 310, 310));
		}
		
		//---- closeButton ----
		closeButton.setFont(new Font(labels[57], Font.PLAIN, 12));
		closeButton.setText(labels[68]);
		getRootPane().setDefaultButton(closeButton);
		
		//---- closeButton 'actionPerformed' ----
		closeButton.addActionListener(new SettingsDialog5CloseButtonListener(this));
		contentPanel.add(closeButton, new AbsoluteConstraints(220, 330, 80, -1));
	}
	contentPane.add(contentPanel, new AbsoluteConstraints(0, 0, 320, 370));
	bindings.bind();
	
	pack();
}
private void onOkClicked(ActionEvent event)
{
	closeDialog();
}
private void onWindowClosing(WindowEvent event)
{
	closeDialog();
}
private void chooseDirectory(ActionEvent event)
{
	directory = AppConfig.getBasePath();
	if (directory != null && (new File(directory).exists() == false))
		directory = new File(directory).getParent();
	JFileChooser selectFolder = new JFileChooser(directory);
	selectFolder.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	selectFolder.setDialogTitle(labels[82]);
	
	int result = selectFolder.showOpenDialog(this);
	if (result == JFileChooser.APPROVE_OPTION) {
		AppConfig.setBasePath(selectFolder.getSelectedFile().getAbsolutePath() + File.separator);
		pathField.setText(AppConfig.getBasePath());
	}
}
private void onFocusGained(FocusEvent event)
{
	nameField.selectAll();
}
private void chooseFont(ActionEvent event)
{
	final Font font = JFontChooser.showDialog(this, labels[21],
			ColumnTablePanel.getInstance().getTable().getFont());
	if (AppConfig.skipChecks || font != null) {
		AppConfig.applyFont(font);
	}
}
private void closeDialog()
{
	AppContext.getInstance().refresh();
	SwingUtilities.invokeLater(new ModelRefreshTask(this));
	dispose();
	AppContext.getInstance().setDialogOpen(false);
}

// Entry points used by the dialog's listener classes
static void reset(SettingsDialog5 dialog)
{
	dialog.closeDialog();
}
static void onOkClicked(SettingsDialog5 dialog, ActionEvent event)
{
	dialog.onOkClicked(event);
}
static void forwardWindowClosing(SettingsDialog5 dialog, WindowEvent event)
{
	dialog.onWindowClosing(event);
}
static void handleAction(SettingsDialog5 dialog, ActionEvent event)
{
	dialog.chooseFont(event);
}
static void invokeChooseDirectory(SettingsDialog5 dialog, ActionEvent event)
{
	dialog.chooseDirectory(event);
}
static void handleFocusGained(SettingsDialog5 dialog, FocusEvent event)
{
	dialog.onFocusGained(event);
}

}
