package seldanor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.PiePlot;

/**
 * ChartSettingsDialog - chooses which chart is displayed (the first chart or
 * the pie chart) and which series it shows, via the toolbar options panel.
 */

class ChartSettingsDialog extends JDialog {

	/** Application configuration instance. */
	private AppConfig settings;

	/** Panel with border layout holding the two edge components. */
	private JPanel contentPanel;

	/** Group enforcing mutual exclusivity of first/second radio buttons. */
	private ButtonGroup radioGroup;

	/** Holder panel for the currently displayed chart (first or second). */
	private JPanel chartContainer;

	/** First option: shows the first chart. */
	private JRadioButton firstRadio;

	/** Second option: shows the pie chart and disables the secondary combo. */
	private JRadioButton secondRadio;

	/** Checkbox toggling the chart data's remember option. */
	private JCheckBox rememberCheck;

	/** Checkbox starting or stopping the pie chart animation. */
	private JCheckBox enableCheck;

	/** Combo box for selecting primary data series. */
	private JComboBox firstCombo;

	/** Combo box for selecting secondary data series. */
	private JComboBox secondCombo;

	/** Label preceding primary combo box. */
	private JLabel firstLabel;

	/** Label preceding secondary combo box. */
	private JLabel secondLabel;

	/** Label preceding the radio buttons. */
	private JLabel titleLabel;

	/** Wrapper panel for configuration controls. */
	private JPanel optionsPanel;

	/** Etched separator line in the options panel. */
	private JPanel borderPanel;

	/** Vertical toolbar hosting the options. */
	private JToolBar toolBar;

	/** Panel inside the toolbar hosting the options panel. */
	private JPanel sidePanel;

	/** Source of the charts and their series settings. */
	private ChartDataSource chartData = new ChartDataSource();

	/** Panel showing the first chart. */
	private ChartPanel firstChart;

	/** Panel showing the pie chart. */
	private ChartPanel secondChart;

	/** Animator for the pie chart. */
	private PieChartAnimator pieAnimator;

	private static final String[] texts;

	static {
		// Encoded texts, decoded by XOR with a repeating five-value key
		String[] encoded = { "\u0027\u0024\u0063", "\u0014\u0028\u0068\u000b\u004a\u0025", "\u0004\"\u0073\u000b\u0047", "", "\u0035\u002c\u0074", "\u0035\u002c\u0074\u000c", "\u0019\"\u0074\u000b\u0047", "\u007f\u0023\u0069\u0011\u004a\u007e", "", "", "\u0000\u0028\u0075\u000b", "", "", "", "", "", "", "", "", "\u0007\u0024\u0063",
				"\u0015\u002c\u0074", "\u0015\u002c\u0074" }; // [0] "pie", [1] "Center", [2] "South", [4] "bar", [5] "bars", [6] "North", [7] "(none)", [10] "West", [19] "Pie", [20] "Bar", [21] "Bar"
		String[] t = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			char[] a = encoded[i].toCharArray();
			for (int j = 0; j < a.length; j++) {
				int key;
				switch (j % 5) {
				case 0:
					key = 87;
					break;
				case 1:
					key = 77;
					break;
				case 2:
					key = 6;
					break;
				case 3:
					key = 127;
					break;
				default:
					key = 47;
					break;
				}
				a[j] = (char) (a[j] ^ key);
			}
			t[i] = new String(a).intern();
		}
		texts = t;
	}

	ChartSettingsDialog(Frame parent) {
		super(parent);
		initComponents();
		add(new DialogEdgeComponent(this), texts[6]);
		add(new DialogEdgeComponent(this), texts[2]);

		// Build the current chart data
		chartData.refresh();

		pack();
		setLocation(AppConfig.locationFor(parent, this));

		// Show the chart that matches the saved theme
		if (AppConfig.getChartType().equalsIgnoreCase(texts[4]) || AppConfig.getChartType().equalsIgnoreCase(texts[5]))
			chartContainer.add(buildFirstChart(), texts[1]);
		else if (AppConfig.getChartType().equalsIgnoreCase(texts[0]))
			chartContainer.add(buildSecondChart(), texts[1]);

		// Close dialog on Esc and show context help on F1
		getRootPane().registerKeyboardAction(new CloseKeyAction(this),
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
				JComponent.WHEN_IN_FOCUSED_WINDOW);
		getRootPane().registerKeyboardAction(new HelpAction(texts[3]), KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0),
				JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	ChartPanel buildFirstChart() {
		if (firstChart == null) {
			// Create the first chart panel; mouse zooming and wheel are off
			firstChart = new ChartPanel(chartData.getBarChart(), false, true, true, false, true);
			firstChart.setMouseZoomable(false);
			firstChart.setMouseWheelEnabled(false);
			firstChart.setOpaque(false);

			// Pass the current tooltip delays to the hover listener
			int iTimeout = ToolTipManager.sharedInstance().getInitialDelay();
			int rTimeout = ToolTipManager.sharedInstance().getReshowDelay();
			int dTimeout = ToolTipManager.sharedInstance().getDismissDelay();
			firstChart.addMouseListener(new TooltipCursorListener(this, iTimeout, rTimeout, dTimeout));
		}
		return firstChart;
	}

	ChartPanel buildSecondChart() {
		if (secondChart == null) {
			// Create the pie chart panel; mouse zooming is off
			secondChart = new ChartPanel(chartData.getPieChart(), false, true, true, false, true);
			secondChart.setMouseZoomable(false);
			secondChart.setOpaque(false);

			// Pass the current tooltip delays to the hover listener
			int iTimeout = ToolTipManager.sharedInstance().getInitialDelay();
			int rTimeout = ToolTipManager.sharedInstance().getReshowDelay();
			int dTimeout = ToolTipManager.sharedInstance().getDismissDelay();
			secondChart.addMouseListener(new TooltipCursorListener(this, iTimeout, rTimeout, dTimeout));

			// Animator for the pie plot
			pieAnimator = new PieChartAnimator(
					(PiePlot) chartData.getPieChart().getPlot());
		}
		return secondChart;
	}

	private void initComponents() {
		contentPanel = new JPanel();
		radioGroup = new ButtonGroup();
		settings = AppConfig.getInstance();
		toolBar = new JToolBar();
		sidePanel = new JPanel();
		optionsPanel = new JPanel();
		titleLabel = new JLabel();
		firstRadio = new JRadioButton();
		secondRadio = new JRadioButton();
		enableCheck = new JCheckBox();
		borderPanel = new JPanel();
		firstLabel = new JLabel();
		firstCombo = new JComboBox();
		secondLabel = new JLabel();
		secondCombo = new JComboBox();
		rememberCheck = new JCheckBox();
		chartContainer = new JPanel();

		contentPanel.setLayout(new BorderLayout());

		// ======== this ========
		setTitle(texts[16]);
		setIconImage(new ImageIcon(getClass().getResource(texts[18])).getImage());
		setModal(true);
		setName(getTitle());
		addWindowListener(new DialogWindowListener(this));

		// ======== toolBar ========
		{
			toolBar.setOrientation(SwingConstants.VERTICAL);
			toolBar.setMinimumSize(new Dimension(125, 250));
			toolBar.setPreferredSize(new Dimension(125, 250));

			contentPanel.add(new DialogEdgeComponent(this), texts[6]);
			contentPanel.add(new DialogEdgeComponent(this), texts[2]);

			// ======== sidePanel ========
			{
				sidePanel.setBorder(BorderFactory.createCompoundBorder(
						BorderFactory.createEmptyBorder(3, 3, 3, 3),
						BorderFactory.createTitledBorder("")));
				sidePanel.setOpaque(false);
				sidePanel.setLayout(new BorderLayout(5, 5));

				// ======== optionsPanel ========
				{
					optionsPanel.setOpaque(false);
					optionsPanel.setLayout(new AbsoluteLayout());

					// ---- titleLabel ----
					titleLabel.setFont(new Font(texts[17], Font.PLAIN, 12));
					titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
					titleLabel.setText(texts[15]);
					optionsPanel.add(titleLabel, new AbsoluteConstraints(5, 5, -1, -1));

					// ---- firstRadio ----
					radioGroup.add(firstRadio);
					firstRadio.setFont(new Font(texts[17], Font.PLAIN, 12));
					firstRadio.setSelected(AppConfig.getChartType().equalsIgnoreCase(texts[4])
							|| AppConfig.getChartType().equalsIgnoreCase(texts[5]));
					firstRadio.setText(texts[20]);
					firstRadio.setOpaque(false);
					firstRadio.addItemListener(new ChartSettingsItemListener(this));
					optionsPanel.add(firstRadio, new AbsoluteConstraints(5, 20, 70, -1));

					// ---- secondRadio ----
					radioGroup.add(secondRadio);
					secondRadio.setFont(new Font(texts[17], Font.PLAIN, 12));
					secondRadio.setSelected(!(AppConfig.getChartType().equalsIgnoreCase(texts[4])
							|| AppConfig.getChartType().equalsIgnoreCase(texts[5])));
					secondRadio.setText(texts[19]);
					secondRadio.setOpaque(false);
					secondRadio.addItemListener(new ChartSettingsItemListener(this));
					optionsPanel.add(secondRadio, new AbsoluteConstraints(5, 40, 70, -1));

					// ---- enableCheck ----
					enableCheck.setFont(new Font(texts[17], Font.PLAIN, 11));
					enableCheck.setText(texts[11]);
					enableCheck.setBorder(null);
					enableCheck.setBorderPainted(true);
					enableCheck.setEnabled(AppConfig.getChartType().equalsIgnoreCase(texts[0]));
					enableCheck.setOpaque(false);
					enableCheck.addItemListener(new ChartSettingsPieToggleListener(this));
					optionsPanel.add(enableCheck, new AbsoluteConstraints(12, 60, 70, 20));

					borderPanel.setBorder(BorderFactory.createEtchedBorder());
					optionsPanel.add(borderPanel, new AbsoluteConstraints(0, 90, 95, 2));

					// ---- firstLabel ----
					firstLabel.setFont(new Font(texts[17], Font.PLAIN, 12));
					firstLabel.setHorizontalAlignment(SwingConstants.LEFT);
					firstLabel.setText(texts[14]);
					optionsPanel.add(firstLabel, new AbsoluteConstraints(0, 100, -1, -1));

					// ---- firstCombo ----
					firstCombo.setFont(new Font(texts[17], Font.PLAIN, 12));
					firstCombo.setModel(
							new DefaultComboBoxModel(AppConfig.getFirstChoices()));
					firstCombo.setSelectedItem(AppConfig.getFirstSelection());
					firstCombo.removeItem(texts[7]);
					firstCombo.addActionListener(new ChartSettingsFirstSeriesListener(this));
					optionsPanel.add(firstCombo, new AbsoluteConstraints(0, 120, -1, -1));

					// ---- secondLabel ----
					secondLabel.setFont(new Font(texts[17], Font.PLAIN, 12));
					secondLabel.setText(texts[13]);
					optionsPanel.add(secondLabel, new AbsoluteConstraints(0, 150, -1, -1));

					// ---- secondCombo ----
					secondCombo.setFont(new Font(texts[17], Font.PLAIN, 12));
					secondCombo.setModel(
							new DefaultComboBoxModel(AppConfig.getSecondChoices()));
					secondCombo.setSelectedItem(AppConfig.getSecondSelection());
					secondCombo.setEnabled(!AppConfig.getChartType().equalsIgnoreCase(texts[0]));
					secondCombo.removeItem(firstCombo.getSelectedItem());
					secondCombo.addActionListener(new ChartSettingsSecondSeriesListener(this));
					optionsPanel.add(secondCombo, new AbsoluteConstraints(0, 170, -1, -1));

					// ---- rememberCheck ----
					rememberCheck.setFont(new Font(texts[17], Font.PLAIN, 12));
					rememberCheck.setSelected(AppConfig.isRememberEnabled());
					rememberCheck.setText(texts[12]);
					rememberCheck.setEnabled(AppConfig.getChartType().equalsIgnoreCase(texts[4])
							|| AppConfig.getChartType().equalsIgnoreCase(texts[5]));
					rememberCheck.setOpaque(false);
					rememberCheck.addActionListener(new ChartSettingsActionForwarder(this));
					optionsPanel.add(rememberCheck, new AbsoluteConstraints(0, 200, 90, -1));
				}
				sidePanel.add(optionsPanel, texts[1]);
			}
			toolBar.add(sidePanel);
		}
		getContentPane().add(toolBar, texts[10]);

		// ======== chartContainer ========
		chartContainer.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createEmptyBorder(3, 3, 3, 3),
				BorderFactory.createTitledBorder("")));
		chartContainer.setMinimumSize(new Dimension(400, 300));
		chartContainer.setOpaque(false);
		chartContainer.setPreferredSize(new Dimension(400, 300));
		chartContainer.setLayout(new BorderLayout());
		getContentPane().add(chartContainer, texts[1]);
	}

	private void onRememberToggled(ActionEvent e) {
		// Pass the remember option to the chart data
		boolean isSelected = rememberCheck.isSelected();
		chartData.setRemember(isSelected);
		// Refresh chart with current settings
		chartData.refresh();
	}

	private void onSecondComboChanged(ActionEvent e) {
		// Apply selected series for second axis and refresh chart
		String series = (String) secondCombo.getSelectedItem();
		chartData.setSecondSeries(series);
		chartData.refresh();
	}

	private void onFirstComboChanged(ActionEvent e) {
		// Update chart data with selected series
		String series = (String) firstCombo.getSelectedItem();
		chartData.setFirstSeries(series);

		// Reset second combobox selection and exclude the first choice
		String secondChoice = (String) secondCombo.getSelectedItem();
		DefaultComboBoxModel secondModel = new DefaultComboBoxModel(
				AppConfig.getSecondChoices());
		secondModel.removeElement(firstCombo.getSelectedItem());
		secondCombo.setModel(secondModel);

		// If the second choice matches the first, select the default entry instead
		if (!secondChoice.equals(firstCombo.getSelectedItem())) {
			secondCombo.setSelectedItem(secondChoice);
		} else {
			secondCombo.setSelectedItem(texts[7]);
		}
	}

	private void onPieToggled(ItemEvent e) {
		// Start pie animation if enabled, otherwise stop animation
		if (enableCheck.isSelected() && pieAnimator != null)
			pieAnimator.start();
		else
			pieAnimator.stop();
	}

	private void onRadioChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.DESELECTED)
			return;

		// Enable secondCombo only while the second radio is not selected
		secondCombo.setEnabled(!secondRadio.isSelected());

		// Remember option is only available for the first chart
		rememberCheck.setEnabled(firstRadio.isSelected());
		rememberCheck.setSelected((chartData.isPieSelected() && firstRadio.isSelected()) || secondRadio.isSelected());

		// Pie animation is only available for the second chart
		enableCheck.setEnabled(secondRadio.isSelected());

		// Clear previous chart and apply appropriate interface settings
		chartContainer.removeAll();
		int idx = firstCombo.getSelectedIndex();
		if (firstRadio.isSelected()) {
			chartData.setActiveChart(chartData.getBarChart());
			chartContainer.add(buildFirstChart(), texts[1]);

			// Remove the extra series entry and keep the selection in place
			if (((DefaultComboBoxModel) firstCombo.getModel()).getIndexOf(texts[9]) != -1) {
				if (idx == ((DefaultComboBoxModel) firstCombo.getModel()).getIndexOf(texts[9]))
					idx = ((DefaultComboBoxModel) firstCombo.getModel()).getIndexOf(texts[8]);
				else if (idx > ((DefaultComboBoxModel) firstCombo.getModel()).getIndexOf(texts[9]))
					idx--;
				firstCombo.removeItem(texts[9]);
				if (firstCombo.getSelectedIndex() != idx)
					firstCombo.setSelectedIndex(idx);
				else
					chartData.refresh();
			} else {
				chartData.refresh();
			}
		} else if (secondRadio.isSelected()) {
			chartData.setActiveChart(chartData.getPieChart());
			chartContainer.add(buildSecondChart(), texts[1]);
			secondCombo.setSelectedItem(texts[7]);

			if (((DefaultComboBoxModel) firstCombo.getModel()).getIndexOf(texts[9]) != -1) {
				if (idx == ((DefaultComboBoxModel) firstCombo.getModel()).getIndexOf(texts[9]))
					idx = ((DefaultComboBoxModel) firstCombo.getModel()).getIndexOf(texts[8]);
				else if (idx > ((DefaultComboBoxModel) firstCombo.getModel()).getIndexOf(texts[9]))
					idx--;
				firstCombo.removeItem(texts[9]);
				if (firstCombo.getSelectedIndex() != idx)
					firstCombo.setSelectedIndex(idx);
				else
					chartData.refresh();
			} else {
				chartData.refresh();
			}
		}
		chartContainer.validate();

	}

	private void onWindowClosing(WindowEvent e) {
		saveAndClose();
	}

	private void saveAndClose() {
		// Persist chart mode and series selections
		String mode = firstRadio.isSelected() ? texts[21] : texts[19];
		AppConfig.setChartType(mode);
		AppConfig.setFirstSelection((String) firstCombo.getSelectedItem());
		AppConfig.setSecondSelection((String) secondCombo.getSelectedItem());
		AppConfig.setRememberEnabled(rememberCheck.isSelected());

		if (pieAnimator != null)
			pieAnimator.stop();
		dispose();
		AppContext.getInstance().setActive(false);
	}

	// Entry points for the listener classes of this package

	static void closeDialog(ChartSettingsDialog dialog) {
		dialog.saveAndClose();
	}

	static void forwardWindowClosing(ChartSettingsDialog dialog, WindowEvent event) {
		dialog.onWindowClosing(event);
	}

	static void forwardRadioChanged(ChartSettingsDialog dialog, ItemEvent event) {
		dialog.onRadioChanged(event);
	}

	static void forwardPieToggled(ChartSettingsDialog dialog, ItemEvent event) {
		dialog.onPieToggled(event);
	}

	static void forwardFirstComboChanged(ChartSettingsDialog dialog, ActionEvent event) {
		dialog.onFirstComboChanged(event);
	}

	static void forwardSecondComboChanged(ChartSettingsDialog dialog, ActionEvent event) {
		dialog.onSecondComboChanged(event);
	}

	static void forwardRememberToggled(ChartSettingsDialog dialog, ActionEvent event) {
		dialog.onRememberToggled(event);
	}
}
