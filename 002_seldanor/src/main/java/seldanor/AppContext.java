/*
 * Builds and runs the program's main window as one lazily created frame: a toolbar and menu bar
 * wired to shared actions, a split pane with the category tree and the jump table, and a status
 * bar with an update notice, title, progress bar and row count. main sets the look and feel, shows
 * the licence dialog and the frame, then starts background workers and the tip of the day.
 * handleAction turns each action command into a dialog, worker or table change, using the flags
 * dialogOpen, active and open so that some windows are not opened twice. The static relay methods
 * let listener classes forward window, resize, focus and action events into the frame. Closing
 * saves a modified logbook, stores the window state and column widths, then exits.
 */
package seldanor;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Properties;
import java.util.UUID;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.TableModel;

import com.l2fprod.common.swing.JTipOfTheDay;
import com.l2fprod.common.swing.tips.TipLoader;

/**
 * The main frame of the program: the jump table with the category tree, the menu and toolbar of the program's
 * actions, and the status bar. It holds the program's start.
 */
public class AppContext extends JFrame implements StartupListener {

    private static final long serialVersionUID = 1L;

    static final String appName = "JumpLog";
    static final String version = "1.0.0";
    static final int appVersion = 1;
    static final int majorVersion = 0;
    static final int minorVersion = 0;
    static final int buildNumber = 1;
    static final String footerText = "";
    static final String defaultTitle = appName;
    static final String titlePrefix = appName;
    /**
     * Joins name and version with a slash, giving "JumpLog/1.0.0"; referer reuses the same string.
     */
    static final String clientHeader = appName + "/" + version;
    static final String referer = clientHeader;
    /** No licence issued before this date is valid. */
    static final Date minDate = new GregorianCalendar(2010, 0, 1).getTime();

    /** The program's preferences node (another node when the system property seldanor.prefsNode names one). */
    static final String prefsNodeName = System.getProperty("seldanor.prefsNode", "jumplog");

    /** This installation's identifier, once initialize() has run. */
    static String identifier;

    /**
     * getInstance creates it without locking; main makes the first call on the event thread,
     * inside invokeLater.
     */
    private static AppContext instance;

    /**
     * Starts as a single space, the same text setImageAvailable restores, so the label keeps the
     * height of a line of text in the status bar.
     */
    final JLabel statusLabel = new JLabel(" ");
    final JLabel titleLabel = new JLabel();
    final JLabel countLabel = new JLabel();
    final JProgressBar progressControl = new JProgressBar();
    final JButton primaryButton = new ActionButton(ActionHost.downloadAction);
    final JButton secondaryButton = new JButton(ActionHost.openAction);
    final JButton openWindowButton = new JButton(ActionHost.profileAction);
    /**
     * Left-aligned flow with a 6-pixel gap between components and none vertically; the constructor
     * fills it with the update notice, title, progress bar and count in that order and puts it at
     * the east end of the status bar.
     */
    final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
    /** The notice of an update, shown in the status bar. */
    final JLabel updateNotice = new JLabel();
    /** The status bar component the update notice goes in front of. */
    final JLabel noticeAnchor = countLabel;
    /**
     * Built during field initialisation, before the constructor body, from whatever tips() could
     * read; an unreadable tips file gives an empty set rather than an error.
     */
    final JTipOfTheDay tipOfTheDay = new JTipOfTheDay(tips());
    /** The movie window's toggle, and the movie window while it is open. */
    final JToggleButton movieToggle = new JToggleButton(ActionHost.extendedAction);
    MovieFrame movieFrame;

    private boolean busy;
    /**
     * Starts true; refresh appends " (unlicensed)" to the title when it is false, and setLicensed
     * alone does not change the title until refresh runs.
     */
    private boolean licensed = true;
    /**
     * Only setDialogOpen changes it; handleAction sets it true before showing the about,
     * preferences or statistics dialog, and while it is true a request for any of the three does
     * nothing.
     */
    private boolean dialogOpen;
    /**
     * Guards the chart settings dialog the same way dialogOpen guards the other dialogs.
     */
    private boolean active;
    /** The image viewer while it is open (ImageViewerCloseHandler forgets it when it closes). */
    private boolean open;
    /**
     * May still refer to a viewer after open turns false; IMAGE reads it only while open is true,
     * to bring that viewer to the front.
     */
    ImageViewer window;
    /** The open editing session, if any (ContextWindowAdapter ends it). */
    EditorSession session;

    /**
     * The first call runs the constructor, which also pulls in the tree and table panels, so every
     * later call returns the same frame with the same listeners.
     */
    static AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    /** The program's start: the frame, the logbook the settings name, the tip of the day, and a file named on the command line. */
    public static void main(String[] args) {
        // All startup runs on the event dispatch thread because it creates and shows Swing
        // components.
        SwingUtilities.invokeLater(() -> {
            // The look and feel is changed only when the preference key is set, and before
            // getInstance so the frame's components are created under it; if setting it fails, the
            // error is logged and the current look and feel stays.
            if (AppConfig.prefs().get("lookAndFeel", null) != null) {
                try {
                    UIManager.setLookAndFeel(AppConfig.getInstance().getLookAndFeel());
                } catch (Exception e) {
                    AppLogger.getLogger().severe("look and feel not set: " + e);
                }
            }
            AppContext frame = getInstance();
            // The licence dialog is given the frame as owner while the frame is still hidden; the
            // frame is shown only after this call returns.
            LicenseDialog.showUntilAccepted(frame);
            frame.setVisible(true);
            frame.refresh();
            frame.setBusy(true); // until the read of the settings' logbook ends (RefreshWorker), as StartupWorker waits for it
            new LoadWorker(new AppContext3()).execute();
            // Queued behind the current runnable, so the tip dialog appears only after the frame
            // is visible and the workers have started.
            SwingUtilities.invokeLater(new TipOfTheDayRunner(frame));
            // AppContext implements StartupListener, and its startupPerformed loads each file
            // named on the command line; without arguments the polling worker is started instead.
            if (args.length > 0) {
                new StartupWorker(frame, frame, args).execute();
            } else {
                new PollingWorker().execute();
            }
        });
    }

    /** Gives this installation its identifier, kept in the preferences. */
    static void initialize() {
        // On the first run there is no stored value, so a random UUID is made and stored under
        // "identifier"; later runs read back the same one.
        identifier = AppConfig.prefs().get("identifier", null);
        if (identifier == null) {
            identifier = UUID.randomUUID().toString();
            AppConfig.prefs().put("identifier", identifier);
        }
    }

    /**
     * The resource is looked up next to this class; when it is missing, getResourceAsStream gives
     * null, Properties.load throws a NullPointerException, and the catch leaves the properties
     * empty, so TipLoader still gets a model.
     */
    private static com.l2fprod.common.swing.TipModel tips() {
        Properties properties = new Properties();
        try (InputStream in = AppContext.class.getResourceAsStream("tips.properties")) {
            properties.load(in);
        } catch (IOException | NullPointerException e) {
            AppLogger.getLogger().severe("no tips: " + e);
        }
        return TipLoader.load(properties);
    }

    private AppContext() {
        super();
        // The close button does nothing by itself, so closing goes through the window listener to
        // onWindowClosing, which can refuse when a save fails.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setJMenuBar(createMenuBar());

        JToolBar toolBar = new JToolBar();
        toolBar.setFloatable(false);
        toolBar.add(primaryButton);
        toolBar.add(secondaryButton);
        toolBar.addSeparator();
        // Adding an Action creates a toolbar button bound to it; the menu bar adds the same Action
        // objects, so enabling or disabling one affects both.
        toolBar.add(ActionHost.insertAction);
        toolBar.add(ActionHost.deleteAction);
        toolBar.add(ActionHost.signAction);
        toolBar.add(openWindowButton);
        toolBar.add(movieToggle);

        // The tree sits on the left and the jump table on the right; the one-touch arrows can
        // collapse either side.
        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, NavigationTreePanel.getInstance(),
                ColumnTablePanel.getInstance());
        splitPane.setOneTouchExpandable(true);

        JPanel statusBar = new JPanel(new BorderLayout());
        statusBar.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
        statusBar.add(statusLabel, BorderLayout.CENTER);
        panel.add(updateNotice);
        panel.add(titleLabel);
        panel.add(progressControl);
        panel.add(countLabel);
        statusBar.add(panel, BorderLayout.EAST);
        progressControl.setPreferredSize(new Dimension(120, 14));
        progressControl.setEnabled(false);

        getContentPane().add(toolBar, BorderLayout.NORTH);
        getContentPane().add(splitPane, BorderLayout.CENTER);
        getContentPane().add(statusBar, BorderLayout.SOUTH);
        // setBusy casts the glass pane to LoadingOverlay, so replacing the glass pane with another
        // type makes setBusy throw ClassCastException.
        setGlassPane(new LoadingOverlay(progressControl, getJMenuBar(), getContentPane()));

        addWindowListener(new AppContextWindowListener(this));
        addComponentListener(new AppContextResizeListener(this));
        addFocusListener(new MainFocusAdapter(this));
        addPropertyChangeListener("title", new TitleVerifier());
        PropertyBroker.getInstance().addListener("progress", new ProgressTitleUpdater(this));
        // A "progress" value carries a LabelCount whose count becomes the bar value, for example
        // 40 out of the default range 0 to 100; a null value resets the bar to 0.
        PropertyBroker.getInstance().addListener("progress", e -> progressControl.setValue(
                e.getNewValue() != null ? ((LabelCount) e.getNewValue()).count : 0));
        PropertyBroker.getInstance().addListener("selectionCount", new RowCountLabelUpdater(this));
        // Any change to the registry's table model sets the label to the current row count, for
        // example "250".
        Registry.getInstance().addTableModelListener(e -> countLabel.setText(Registry.getInstance().getRowCount() + ""));

        // Columns are set up before pack so the packed size takes them into account; setBounds
        // then replaces that size with whatever AppConfig.boundsFor returns, given a default of
        // 1000 by 650.
        ColumnTablePanel.getInstance().setupColumns();
        pack();
        setBounds(AppConfig.boundsFor(null, this, new Dimension(1000, 650)));
    }

    private JMenuBar createMenuBar() {
        JMenuBar bar = new JMenuBar();
        JMenu file = new JMenu("File");
        file.add(ActionHost.openAction);
        file.add(ActionHost.saveAction);
        file.add(ActionHost.locationAction);
        file.add(ActionHost.exportAction);
        file.addSeparator();
        file.add(ActionHost.preferencesAction);
        file.addSeparator();
        file.add(ActionHost.printAction);
        file.addSeparator();
        file.add(ActionHost.exitAction);
        bar.add(file);

        JMenu jumps = new JMenu("Jumps");
        jumps.add(ActionHost.insertAction);
        jumps.add(ActionHost.deleteAction);
        jumps.add(ActionHost.editAction);
        jumps.add(ActionHost.detailsAction);
        jumps.addSeparator();
        jumps.add(ActionHost.signAction);
        jumps.add(ActionHost.batchSignAction);
        jumps.addSeparator();
        jumps.add(ActionHost.profileAction);
        jumps.add(ActionHost.windProfileAction);
        jumps.add(ActionHost.extendedAction);
        jumps.addSeparator();
        jumps.add(ActionHost.downloadAction);
        jumps.add(ActionHost.uploadAction);
        bar.add(jumps);

        JMenu tools = new JMenu("Tools");
        tools.add(ActionHost.statisticsAction);
        tools.add(ActionHost.chartsAction);
        tools.add(ActionHost.rigsAction);
        bar.add(tools);

        JMenu view = new JMenu("View");
        view.add(ActionHost.collapseAction);
        view.add(ActionHost.imageAction);
        view.addSeparator();
        // One item for each look and feel installed in this Java runtime, each built from its
        // display name and class name.
        for (UIManager.LookAndFeelInfo lookAndFeel : UIManager.getInstalledLookAndFeels()) {
            view.add(LookAndFeelMenu.createLookAndFeelItem(this, lookAndFeel.getName(), lookAndFeel.getClassName()));
        }
        view.addSeparator();
        view.add(LookAndFeelMenu.createWindowDecorationItem(this));
        bar.add(view);

        JMenu help = new JMenu("Help");
        help.add(ActionHost.tipsAction);
        help.add(ActionHost.updateAction);
        help.add(ActionHost.licenceAction);
        help.addSeparator();
        help.add(ActionHost.shareAction);
        help.addSeparator();
        help.add(ActionHost.aboutAction);
        bar.add(help);
        return bar;
    }

    /** Runs an action of the program by its command. */
    void handleAction(ActionEvent e) {
        // An event without a command is ignored; an unknown command only reaches the log in the
        // default branch.
        String command = e.getActionCommand();
        if (command == null) {
            return;
        }
        JTable table = ColumnTablePanel.getInstance().getTable();
        switch (command) {
            case ActionHost.OPEN:
                openLogbook();
                break;
            case ActionHost.SAVE:
                Registry.getInstance().save();
                break;
            case ActionHost.PRINT:
                setBusy(true);
                SwingUtilities.invokeLater(new PrintTask(this));
                break;
            case ActionHost.EXIT:
                onWindowClosing(null);
                break;
            case ActionHost.INSERT:
                // The new jump starts now; after adding it, its number is looked up to find its
                // row in the view, and selecting that row in column 0 scrolls the table to it.
                Entry jump = new Entry();
                jump.startTime = new Date();
                Registry.getInstance().add(jump);
                int row = Registry.getInstance().getRow(Registry.getInstance().indexOf(jump.getNumber()));
                table.changeSelection(row, 0, false, false);
                break;
            case ActionHost.EDIT:
                // Starts editing in the first column of the selected row that has a nonzero width
                // and accepts editing, skipping hidden zero-width columns; with no row selected
                // the row is -1, editCellAt returns false, and nothing happens.
                int edited = table.getSelectedRow();
                for (int column = 0; column < table.getColumnCount(); column++) {
                    if (table.getColumnModel().getColumn(column).getWidth() > 0 && table.editCellAt(edited, column)) {
                        table.getEditorComponent().requestFocusInWindow();
                        break;
                    }
                }
                break;
            case ActionHost.DELETE:
                // Null slots in the selection array are skipped; the table selection is cleared
                // afterwards.
                for (Entry selected : JumpTableSelection.selectedEntries) {
                    if (selected != null) {
                        Registry.getInstance().remove(selected);
                    }
                }
                table.clearSelection();
                break;
            case ActionHost.COLLAPSE:
                NavigationTreePanel.getInstance().collapseAll();
                break;
            case ActionHost.TIPS:
                tipOfTheDay.showDialog(this);
                break;
            case ActionHost.ABOUT:
                if (!dialogOpen) {
                    setDialogOpen(true);
                    new AboutDialog(this).setVisible(true);
                }
                break;
            case ActionHost.PREFERENCES:
                if (!dialogOpen) {
                    setDialogOpen(true);
                    new SettingsDialog5(this).setVisible(true);
                }
                break;
            case ActionHost.EXTENDED:
                // Opens the movie window when none is held and otherwise shuts it down; the toggle
                // button is then set from whether a reference is still held.
                if (movieFrame == null) {
                    movieFrame = MovieFrame.open(this);
                } else {
                    movieFrame.shutdown();
                }
                movieToggle.setSelected(movieFrame != null);
                break;
            case ActionHost.DETAILS:
                // DETAILS works on the first selected entry only.
                MainFrame.editNotes(this, JumpTableSelection.selectedEntries[0]);
                break;
            case ActionHost.PROFILE:
                // If a profile window already exists it is restored later on the event thread;
                // otherwise one is opened for the first selected entry, with false, while
                // WIND_PROFILE opens it with true.
                if (MainWindow2.getInstance() != null) {
                    SwingUtilities.invokeLater(new RestoreWindowTask(this));
                } else {
                    MainWindow2.open(JumpTableSelection.selectedEntries[0], false);
                }
                break;
            case ActionHost.WIND_PROFILE:
                MainWindow2.open(JumpTableSelection.selectedEntries[0], true);
                break;
            case ActionHost.IMAGE:
                // The open flag ensures one viewer at a time; its close handler clears the frame's
                // record of it when the viewer closes.
                if (!open) {
                    setOpen(true);
                    window = ImageViewer.open(this);
                    window.addWindowListener(new ImageViewerCloseHandler(this));
                } else {
                    window.toFront();
                }
                break;
            case ActionHost.UPLOAD:
                ApplicationWindow.open(this);
                break;
            case ActionHost.LICENCE:
                ConfigDialog.open(this);
                break;
            case ActionHost.UPDATE:
                ConfigDialog.checkForUpdates();
                break;
            case ActionHost.LOCATION:
                new FilePathDialog(this).setVisible(true);
                break;
            case ActionHost.DOWNLOAD:
                new DownloadWorker(this).execute();
                break;
            case ActionHost.SIGN:
                new ImageDialog(this, JumpTableSelection.selectedRows).setVisible(true);
                break;
            case ActionHost.BATCH_SIGN:
                // The range dialog gets 1 and the last record number raised to at least 1, so an
                // empty logbook whose last number is 0 still passes 1; signing runs only when the
                // dialog is confirmed.
                int last = Registry.getInstance().getLastRecordNumber();
                PageRangeDialog range = new PageRangeDialog(this, "", -1, "", 1, Math.max(1, last), false, false, false);
                range.setVisible(true);
                if (range.isConfirmed()) {
                    new ImageDialog(this, range.getResultFrom(), range.getResultTo()).setVisible(true);
                }
                break;
            case ActionHost.STATISTICS:
                if (!dialogOpen) {
                    setDialogOpen(true);
                    new StatisticsDialog(this).setVisible(true);
                }
                break;
            case ActionHost.CHARTS:
                if (!active) {
                    setActive(true);
                    new ChartSettingsDialog(this).setVisible(true);
                }
                break;
            case ActionHost.RIGS:
                setBusy(true);
                new RecordEditDialog(this).setVisible(true);
                break;
            case ActionHost.EXPORT:
                // Suggests jumplog.txt in the saved directory; the export worker starts only when
                // the user approves the save dialog.
                String folder = AppConfig.getSavedDirectory();
                JFileChooser target = new JFileChooser(folder);
                target.setSelectedFile(new File(folder, "jumplog.txt"));
                if (target.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
                    new Exporter(this, target.getSelectedFile()).execute();
                }
                break;
            default:
                AppLogger.getLogger().info("no handler for " + command);
        }
    }

    /**
     * canLoad(true) is evaluated only after the user approves a file, because && stops at a
     * cancelled chooser.
     */
    private void openLogbook() {
        JFileChooser chooser = new JFileChooser(AppConfig.getSavedDirectory());
        chooser.setFileFilter(new FileNameExtensionFilter("", AppConfig.getSupportedExtensions()));
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION && Registry.getInstance().canLoad(true)) {
            load(chooser.getSelectedFile().getPath());
        }
    }

    /**
     * The columns are set up again after a successful load; an IOException is logged and shown in
     * an error dialog titled with the path.
     */
    private void load(String path) {
        try {
            Registry.getInstance().loadFile(path, false);
            ColumnTablePanel.getInstance().setupColumns();
        } catch (IOException e) {
            AppLogger.getLogger().severe(e.toString());
            JOptionPane.showMessageDialog(this, e.getMessage(), path, JOptionPane.ERROR_MESSAGE);
        }
    }

    /** Loads the logbook or track named on the command line (in quotes). */
    public void startupPerformed(String file) {
        // Removes one leading and one trailing double quote, so "my jumps.log" in quotes becomes
        // my jumps.log, which is then made absolute against the working directory.
        String path = file.replaceAll("^\"|\"$", "");
        if (Registry.getInstance().canLoad(false)) {
            load(new File(path).getAbsolutePath());
        }
    }

    boolean isBusy() {
        return busy;
    }

    void setBusy(boolean busy) {
        setBusy(busy, null);
    }

    /** Busy or not, with a status text. */
    void setWorking(boolean busy, String status) {
        setBusy(busy, status);
        statusLabel.setText(status);
    }

    /**
     * The flag is set on the calling thread, while the cursor and overlay change on the event
     * thread; a null cursor makes the frame fall back to its default cursor.
     */
    private void setBusy(boolean busy, String message) {
        this.busy = busy;
        onEventThread(() -> {
            setCursor(busy ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : null);
            ((LoadingOverlay) getGlassPane()).showMessage(busy, message);
        });
    }

    /** Runs Swing work on the event thread: at once there, else waiting for it. */
    static void onEventThread(Runnable work) {
        // On the event thread the work runs directly, because invokeAndWait may not be called from
        // that thread; elsewhere the caller waits, and an interruption or an exception thrown by
        // the work is rethrown wrapped in IllegalStateException.
        if (SwingUtilities.isEventDispatchThread()) {
            work.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(work);
        } catch (InterruptedException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Shows the jumps and the title anew. */
    void refresh() {
        Registry.getInstance().refresh();
        setTitle(licensed ? defaultTitle : defaultTitle + " (unlicensed)");
    }

    /** A dialog of the frame (about, preferences, statistics) is open; it is not opened twice. */
    void setDialogOpen(boolean open) {
        dialogOpen = open;
    }

    /** The statistics charts window is open; it is not opened twice. */
    void setActive(boolean active) {
        this.active = active;
    }

    /** The image viewer is open; it is not opened twice. */
    void setOpen(boolean open) {
        this.open = open;
    }

    /** Reads the logbook anew in the background (RefreshWorker). */
    void refresh(boolean full, boolean useCache) {
        new RefreshWorker(this, full, useCache).execute();
    }

    /** The jump table shows the given model. */
    void setModel(Object model) {
        // The cast means a model that is not a TableModel throws ClassCastException.
        ColumnTablePanel.getInstance().getTable().setModel((TableModel) model);
    }

    /** A state the frame follows changed: it shows the jumps and title anew. */
    static void handleStateChanged(AppContext frame, ChangeEvent e) {
        frame.refresh();
    }

    /** The image viewer has a picture (ImageViewerState) or none: the status bar names it. */
    void setImageAvailable(boolean available) {
        // With available true, ImageViewerState's current picture must be set, because its title
        // is read directly.
        statusLabel.setText(available ? ImageViewerState.getInstance().current.getTitle() : " ");
    }

    /** The window's contents changed (Window.documentModified). */
    void setModified(boolean modified) {
        // The macOS look and feel reads this root pane property to mark the window's close button
        // as having unsaved changes.
        getRootPane().putClientProperty("Window.documentModified", modified);
    }

    void setLicensed(boolean licensed) {
        this.licensed = licensed;
    }

    static void onWindowClosing(AppContext frame, WindowEvent e) {
        frame.onWindowClosing(e);
    }

    /** Saves the logbook and ends the program. */
    private void onWindowClosing(WindowEvent e) {
        // Saving happens only when the logbook is modified; a failed save returns early, so the
        // window stays open and nothing is stored.
        if (Registry.getInstance().isModified() && !Registry.getInstance().save()) {
            return;
        }
        // Window state and column widths are stored before dispose, while the frame and table
        // still hold their current sizes.
        AppConfig.saveState(this, false);
        AppConfig.setColumnWidths(ColumnTablePanel.getInstance().getTable().getColumnModel());
        dispose();
        System.exit(0);
    }

    static void onWindowIconified(AppContext frame, WindowEvent e) {
        // The minimised title is the prefix, a space and the status text, so a status of "ready"
        // gives "JumpLog ready".
        frame.setTitle(titlePrefix + " " + frame.statusLabel.getText());
    }

    static void onWindowDeiconified(AppContext frame, WindowEvent e) {
        // Restores the plain title, so a " (unlicensed)" suffix set by refresh is dropped until
        // refresh runs again.
        frame.setTitle(defaultTitle);
    }

    static void relayComponentResized(AppContext frame, ComponentEvent e) {
        // Resizes are stored only while the frame is showing, with true, unlike the false that
        // onWindowClosing passes.
        if (frame.isShowing()) {
            AppConfig.saveState(frame, true);
        }
    }

    static void dispatchAction(AppContext frame, ActionEvent e) {
        frame.handleAction(e);
    }

    static JLabel getCountLabel(AppContext frame) {
        return frame.countLabel;
    }

    static void onFocusGained(AppContext frame, FocusEvent e) {
        // Focus given to the frame is passed on to the jump table, so the keyboard acts on the
        // table.
        ColumnTablePanel.getInstance().getTable().requestFocusInWindow();
    }
}
