package seldanor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;

import quicktime.QTSession;
import quicktime.io.OpenMovieFile;
import quicktime.io.QTFile;
import quicktime.std.movies.Movie;
import quicktime.std.movies.MovieController;

/**
 * Tool window that shows a QuickTime movie preview and lets the user view and
 * adjust the movie time offset of the selected record.
 * <p>
 * The preview area and the tool bar accept dropped files.
 */
public class MovieFrame extends JFrame {
    Frame owner;

    Movie movie;

    MovieController movieController;

    PlaybackTimer playbackTask;

    double rawValue;

    private double spinnerValue;

    SpinnerNumberModel spinnerModel;

    private PropertyChangeListener propertyListener = new PropertyChangeRelay(this);

    public boolean dirty = false;

    private static MovieFrame instance = null;

    private static boolean instanceReady = false;

    boolean updatesEnabled = true;

    static MovieFrame getInstance() {
        return instance;
    }

    MovieFrame(Frame owner, final String path, double offset, boolean dropped) throws InitException {
        instance = this;
        this.owner = owner;
        openQuickTime();
        initComponents();
        if (!AppConfig.bypass) {
            if (this.owner == null) {
                this.spinnerRow.remove(spinnerLabel);
                this.spinnerRow.remove(spinner);
                this.spinnerRow.remove(applyButton);
                this.remove(spinnerRow);
                this.pack();
            }
            setBounds(AppConfig.boundsFor(this.owner, this, new Dimension(
                    180, 200)));
            this.loadMovie(path, dropped, offset);
            PropertyBroker.getInstance().addListener(lookupStrings[0], this.propertyListener);
            this.getRootPane().registerKeyboardAction(
                    new MovieFrameEscapeAction(this),
                    KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                    JComponent.WHEN_IN_FOCUSED_WINDOW);
        }
        this.getRootPane().registerKeyboardAction(new HelpAction(lookupStrings[33]),
                KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Launch QuickTime session(s).
     */
    void openQuickTime() throws InitException {
        try {
            QTSession.open();
            AppLogger.getLogger().info(lookupStrings[29]);
        } catch (Exception e) {
            AppLogger.getLogger().severe(lookupStrings[25] + e);
            AppLogger.getLogger().throwing(lookupStrings[28], lookupStrings[26], e);
            JOptionPane.showMessageDialog(this,
                    lookupStrings[27],
                    lookupStrings[24], JOptionPane.ERROR_MESSAGE);
            throw new InitException();
        }
    }

    void reset() {
        loadMovie(null, false, 0);
    }

    void loadMovie(final String path, final boolean dropped, final double offset) {
        AppLogger.getLogger().info(lookupStrings[31] + path + lookupStrings[30] + offset);
        try { // a dropped file that is no movie is refused before anything changes (MovieDropHandler)
            if (dropped) {
                Movie.fromFile(OpenMovieFile.asRead(new QTFile(path)));
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        new MovieLoader(this, path, dropped, offset).execute();
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        this.toolBar=new JToolBar();
        this.barPanel=new JPanel();
        this.inputContainer=new JPanel();
        this.inputRow=new JPanel();
        this.inputLabel=new JLabel();
        this.inputField=new JTextField();
        this.buttonRow=new JPanel();
        this.upButton=new JButton();
        this.downButton=new JButton();
        this.controlPanel=new JPanel();
        this.valuePanel=new JPanel();
        this.valueLabel=new JLabel();
        this.valueField=new JTextField();
        this.spinnerRow=new JPanel();
        this.spinnerLabel=new JLabel();
        this.spinnerModel=new SpinnerNumberModel(this.spinnerValue,-99.9,999.9,0.1);
        this.spinner=new JSpinner(this.spinnerModel);
        this.applyButton=new JButton();
        this.bottomPanel=new JPanel();
        this.iconPanel=new JPanel();
        this.placeholderLabel=new JLabel();
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        this.setTitle(lookupStrings[9]);
        this.setIconImage(new ImageIcon(this.getClass().getResource(lookupStrings[15])).getImage());
        this.setName(this.getTitle());
        this.setResizable(false);
        this.addWindowListener(new WindowCloseListener(this));
        this.addComponentListener(new MovieFrameResizeAdapter(this));
        this.toolBar.setFloatable(false);
        this.toolBar.setTransferHandler(new MovieDropHandler(this));
        this.barPanel.setLayout(new BorderLayout(3,0));
        this.inputContainer.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),BorderFactory.createEmptyBorder(2,5,2,5)));
        this.inputContainer.setLayout(new BorderLayout(3,0));
        this.inputRow.setLayout(new BorderLayout(3,0));
        this.inputLabel.setFont(new Font(lookupStrings[12],Font.PLAIN,12));
        this.inputLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.inputLabel.setText(lookupStrings[6]);
        this.inputLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        this.inputRow.add(this.inputLabel,lookupStrings[5]);
        this.inputField.setFont(new Font(lookupStrings[12],Font.PLAIN,12));
        this.inputField.setHorizontalAlignment(SwingConstants.LEFT);
        this.inputField.setToolTipText(lookupStrings[8]);
        this.inputField.setMinimumSize(new Dimension(100,20));
        this.inputField.setPreferredSize(new Dimension(100,20));
        this.inputRow.add(this.inputField,lookupStrings[4]);
        this.inputContainer.add(this.inputRow,lookupStrings[4]);
        this.buttonRow.setLayout(new FlowLayout(FlowLayout.CENTER,3,0));
        this.upButton.setIcon(new ImageIcon(this.getClass().getResource(lookupStrings[17])));
        this.upButton.setToolTipText(lookupStrings[23]);
        this.upButton.setMargin(new Insets(2,2,2,2));
        this.upButton.addActionListener(new MovieFrameResetListener(this));
        this.buttonRow.add(this.upButton);
        this.downButton.setIcon(new ImageIcon(this.getClass().getResource(lookupStrings[11])));
        this.downButton.setToolTipText(lookupStrings[10]);
        this.downButton.setMargin(new Insets(2,2,2,2));
        this.downButton.addActionListener(new MovieFrameClearListener(this));
        this.buttonRow.add(this.downButton);
        this.inputContainer.add(this.buttonRow,lookupStrings[7]);
        this.barPanel.add(this.inputContainer,lookupStrings[4]);
        this.controlPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),BorderFactory.createEmptyBorder(2,5,2,5)));
        this.controlPanel.setLayout(new BorderLayout(3,0));
        this.valuePanel.setLayout(new BorderLayout(3,0));
        this.valueLabel.setFont(new Font(lookupStrings[12],Font.PLAIN,12));
        this.valueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.valueLabel.setText(lookupStrings[22]);
        this.valuePanel.add(this.valueLabel,lookupStrings[5]);
        this.valueField.setEditable(false);
        this.valueField.setFont(new Font(lookupStrings[12],Font.PLAIN,12));
        this.valueField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.valueField.setText(lookupStrings[21]);
        this.valueField.setFocusable(false);
        this.valueField.setMinimumSize(new Dimension(50,20));
        this.valueField.setPreferredSize(new Dimension(50,22));
        this.valuePanel.add(this.valueField,lookupStrings[7]);
        this.controlPanel.add(this.valuePanel,lookupStrings[4]);
        this.spinnerRow.setLayout(new BorderLayout(3,0));
        this.spinnerLabel.setFont(new Font(lookupStrings[12],Font.PLAIN,12));
        this.spinnerLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        this.spinnerLabel.setText(lookupStrings[20]);
        this.spinnerRow.add(this.spinnerLabel,lookupStrings[5]);
        this.spinner.setFont(new Font(lookupStrings[12],Font.PLAIN,12));
        this.spinner.setToolTipText(lookupStrings[13]);
        this.spinner.setMinimumSize(new Dimension(60,20));
        this.spinner.setPreferredSize(new Dimension(60,22));
        this.spinner.addChangeListener(new SpinnerChangeHandler(this));
        this.spinnerRow.add(this.spinner,lookupStrings[4]);
        this.applyButton.setFont(new Font(lookupStrings[12],Font.PLAIN,12));
        this.applyButton.setText(lookupStrings[19]);
        this.applyButton.setToolTipText(lookupStrings[16]);
        this.applyButton.addActionListener(new MovieFrameRoundListener(this));
        this.spinnerRow.add(this.applyButton,lookupStrings[7]);
        this.controlPanel.add(this.spinnerRow,lookupStrings[7]);
        this.barPanel.add(this.controlPanel,lookupStrings[7]);
        this.toolBar.add(this.barPanel);
        this.getContentPane().add(this.toolBar,lookupStrings[14]);
        this.bottomPanel.setTransferHandler(new MovieDropHandler(this));
        this.bottomPanel.setLayout(new FlowLayout(FlowLayout.CENTER,1,1));
        this.iconPanel.setBorder(BorderFactory.createEtchedBorder());
        this.iconPanel.setMinimumSize(new Dimension(4,4));
        this.iconPanel.addMouseWheelListener(new MouseWheelForwarder(this));
        this.iconPanel.setLayout(new BorderLayout());
        this.placeholderLabel.setIcon(new ImageIcon(this.getClass().getResource(lookupStrings[18])));
        this.placeholderLabel.setFocusable(false);
        this.iconPanel.add(this.placeholderLabel,lookupStrings[4]);
        this.bottomPanel.add(this.iconPanel);
        this.getContentPane().add(this.bottomPanel,lookupStrings[4]);
        this.pack();
    }

    private void onMouseWheel(MouseWheelEvent e) {
        if (e.getWheelRotation() < 0) {
            e.consume();
            PropertyBroker.getInstance().firePropertyChange(this, lookupStrings[32], -1);
        } else if (e.getWheelRotation() > 0) {
            e.consume();
            PropertyBroker.getInstance().firePropertyChange(this, lookupStrings[32], 1);
        }
    }

    private void onClear(ActionEvent e) {
        this.inputField.setText(null);
        this.updatesEnabled = false;
        this.spinnerModel.setValue(0.0);
        if (this.playbackTask != null) {
            this.playbackTask.stop();
        }
        this.movie = null;
        this.iconPanel.removeAll();
        this.iconPanel.add(this.placeholderLabel, lookupStrings[4]);
        this.pack();
        if (!AppConfig.bypass) {
            if (this.owner == null) {
                return;
            }
            JumpTableSelection.selectedEntries[0].setOffset(null);
            JumpTableSelection.selectedEntries[0].touch();
            Registry.getInstance().fireTableRowsUpdated(
                    JumpTableSelection.selectedRows[0],
                    JumpTableSelection.selectedRows[0]);
        }
        Registry.getInstance().refresh();
    }

    private void onComponentResized(ComponentEvent e) {
        pack();
    }

    /**
     * Normalizes the time value to 1 digit of precision and updates the
     * spinner value.
     */
    private void onRound(ActionEvent e) {
        spinnerValue = Math.round(rawValue * 10.0) / 10.0;
        spinnerModel.setValue(spinnerValue);
        AppLogger.getLogger().finest(lookupStrings[3] + rawValue);
    }

    private void onSpinnerChanged(ChangeEvent e) {
        spinnerValue = spinnerModel.getNumber().doubleValue();
        if (!AppConfig.bypass) {
            if (owner == null) {
                return;
            }
            if (!updatesEnabled) {
                return;
            }
        }
        try {
            movie.setTimeValue((int) Math.round(spinnerValue * movie.getTimeScale()));
        } catch (Exception ex) {
            AppLogger.getLogger().severe(lookupStrings[34] + ex);
            AppLogger.getLogger().throwing(lookupStrings[28], lookupStrings[35], ex);
        }
        JumpTableSelection.selectedEntries[0].setOffset(spinnerValue);
        JumpTableSelection.selectedEntries[0].touch();
        Registry.getInstance().fireTableRowsUpdated(
                JumpTableSelection.selectedRows[0],
                JumpTableSelection.selectedRows[0]);
        Registry.getInstance().refresh();
    }

    private void onReset(ActionEvent e) {
        reset();
    }

    static void dispatchReset(MovieFrame frame, ActionEvent e) {
        frame.onReset(e);
    }

    static void dispatchClear(MovieFrame frame, ActionEvent e) {
        frame.onClear(e);
    }

    static void dispatchRound(MovieFrame frame, ActionEvent e) {
        frame.onRound(e);
    }

    static void dispatchWindowClosing(MovieFrame frame, WindowEvent e) {
        frame.onWindowClosing(e);
    }

    static void handleResize(MovieFrame frame, ComponentEvent e) {
        frame.onComponentResized(e);
    }

    static void dispatchMouseWheel(MovieFrame frame, MouseWheelEvent e) {
        frame.onMouseWheel(e);
    }

    static void dispatchSpinnerChanged(MovieFrame frame, ChangeEvent e) {
        frame.onSpinnerChanged(e);
    }

    /** Opens the movie window for the selected jump's video at its offset; null when QuickTime cannot start. */
    static MovieFrame open(Frame owner) {
        Entry jump = JumpTableSelection.selectedEntries[0];
        NamedOffset video = jump != null && jump.getVideo() != null ? jump.getVideo() : new NamedOffset();
        try {
            MovieFrame frame = new MovieFrame(owner, AppConfig.getBasePath() + video.getName(), video.getOffset(), false);
            AppConfig.saveState(frame, true);
            frame.setVisible(true);
            return frame;
        } catch (InitException e) {
            return null;
        }
    }

    private void onWindowClosing(WindowEvent e) {
        shutdown();
    }

    public void shutdown() {
        if (playbackTask != null) {
            playbackTask.stop();
            playbackTask = null;
        }
        PropertyBroker.getInstance().removeListener(lookupStrings[0], this.propertyListener);
        if (owner != null) {
            AppConfig.saveState(this, false);
            ((AppContext) owner).movieToggle.setSelected(false);
            ((AppContext) owner).movieFrame = null;
        }
        QTSession.close();
        AppLogger.getLogger().info(lookupStrings[1]);
        this.dispose();
        if (owner != null) {
            return;
        }
        System.err.println(this.getClass() + lookupStrings[2]);
        System.exit(0);
    }

    // Decodes the string table.
    static {
        final String[] strings = {
                "\u005f\u000c\u000e\u0068\u0061\u0058\u000c\u0006\u0047\u0077\u0041\u0019", "", "", "", // [0] selectedJump
                "\u006f\u000c\u000c\u0079\u0067\u005e", "\u007b\u000c\u0011\u0079", "", "\u0069\u0008\u0011\u0079", "", "", // [4] Center [5] West [7] East
                "", "\u0041\u0008\u0010\u0066\u002c\\\u0007\u0005", "", "", "\u0062\u0006\u0010\u0079\u006a", // [11] mark.png [14] North
                "\u0041\u0008\u0010\u0066\u002c\\\u0007\u0005", "", "\u0041\u0008\u0010\u0066\u002c\\\u0007\u0005", // [15] [17] mark.png
                "\u004e\u0005\u0003\u0063\u0069\u0002\u0019\u000c\u006a", "", // [18] blank.png
                "", "", "", "", "", "", "", "", "", "",
                "", "", "\u005f\u000c\u000e\u0068\u0061\u0058\u0000\r\u0063\u0051\u0044\u0000\u0004\u0079", "", "", "" // [32] selectionShift
        };
        for (int index = 0; index < strings.length; index++) {
            final char[] chars = strings[index].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 5) {
                case 0:
                    key = 44;
                    break;
                case 1:
                    key = 105;
                    break;
                case 2:
                    key = 98;
                    break;
                case 3:
                    key = 13;
                    break;
                default:
                    key = 2;
                    break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            strings[index] = new String(chars).intern();
        }
        lookupStrings = strings;
    }

    private static final String[] lookupStrings;

    private JPanel valuePanel;

    private JButton downButton;

    JLabel placeholderLabel;

    private JPanel inputRow;

    private JPanel buttonRow;

    private JLabel spinnerLabel;

    private JPanel spinnerRow;

    private JSpinner spinner;

    private JButton upButton;

    private JButton applyButton;

    private JPanel controlPanel;

    private JLabel valueLabel;

    JTextField valueField;

    private JToolBar toolBar;

    private JPanel barPanel;

    private JLabel inputLabel;

    private JPanel inputContainer;

    private JPanel bottomPanel;

    JPanel iconPanel;

    JTextField inputField;
}
