/*
 * Builds a dialog for uploading a report of the jump selected in the jump table. The constructor
 * fills and lays out the fields and gives each button and text field an action command;
 * handleAction dispatches on that command. An upload checks the site name, writes the report files
 * into the shared output folder, locks the form through updateState and starts ReportUploadWorker.
 * The static callbacks onNameConflict, afterFileAdded and uploadFinished take the outcome;
 * uploadFinished unlocks the form and shows the result. The static outputDir is shared by every
 * form and kept between openings.
 */
package seldanor;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.TimeZone;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.WindowConstants;

/**
 * The form that uploads a report of a jump: operator, site, the site's name, an optional time with its zone,
 * status and count, the report's heights and values, and the folder the report files are written to before
 * ReportUploadWorker sends them.
 */
class ApplicationWindow extends JDialog {

    /**
     * Action commands given to the buttons and text fields; handleAction switches on them, and a
     * command matching none of them does nothing.
     */
    private static final String UPLOAD = "upload";
    private static final String BROWSE = "browse";
    private static final String CLOSE = "close";

    /** The folder the report files are written to, ending in a separator. */
    static String outputDir;

    /** The field values sent, joined: what the upload's signature signs. */
    String uploadData;
    /**
     * The jump being reported; its profile decides whether upload writes a second file.
     */
    final Entry model;
    final boolean includeWind;
    final ReportSettingsPanel settingsPanel;
    /**
     * Volatile so that a write from another thread is seen by uploadFinished; upload resets it
     * before each attempt so an earlier conflict cannot change the message for a later failure.
     */
    volatile boolean nameConflict;

    private final JComboBox<String> operatorBox = new JComboBox<>();
    private final JComboBox<String> siteBox = new JComboBox<>();
    private final JTextField siteNameField = new JTextField();
    private final JTextField timeField = new JTextField();
    private final JComboBox<String> timeZoneBox = new JComboBox<>();
    private final JComboBox<String> statusBox = new JComboBox<>(new String[] {"Planned", "Done", "Cancelled"});
    /**
     * Count starts at 1 and is limited to 1 to 99 in steps of 1.
     */
    private final JSpinner countSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 99, 1));
    private final JTextField folderField = new JTextField();
    private final JButton browseButton = new JButton("...");
    private final JButton uploadButton = new JButton("Upload");
    private final JButton closeButton = new JButton("Close");
    final JLabel resultLabel = new JLabel(" ");

    /** Opens the upload form for the jump selected in the jump table. */
    static void open(Frame owner) {
        // Only the first slot of the selection is read; if it holds null, no form opens.
        Entry jump = JumpTableSelection.selectedEntries[0];
        if (jump != null) {
            new ApplicationWindow(owner, jump).setVisible(true);
        }
    }

    ApplicationWindow(Frame owner, Entry jump) {
        super(owner, "Upload report");
        model = jump;
        // True only for a WindProfile whose winds are set and whose wind list is non-null and
        // non-empty; the checks short-circuit, so the list is never read on any other profile.
        includeWind = jump.getProfile() instanceof WindProfile && ((WindProfile) jump.getProfile()).isWindsSet()
                && ((WindProfile) jump.getProfile()).getWindList() != null
                && !((WindProfile) jump.getProfile()).getWindList().isEmpty();
        settingsPanel = new ReportSettingsPanel(jump);
        // outputDir is static, so only the first form opened computes it: the last report folder
        // from AppConfig, else the JVM's temp directory. File drops any trailing separator, so
        // appending one gives exactly one and file names can be concatenated directly.
        if (outputDir == null) {
            outputDir = new File(AppConfig.getLastPath("report", System.getProperty("java.io.tmpdir"))).getPath()
                    + File.separator;
        }
        operatorBox.setEditable(true);
        // The operator list starts with the jump's team; the box is editable so another name can
        // be typed.
        operatorBox.addItem(jump.getTeam());
        siteBox.setEditable(true);
        siteBox.addItem("");
        // 27 zones from UTC -12 to UTC +14; %+03d prints the sign and two digits, so -5 gives "UTC
        // -05:00".
        for (int hours = -12; hours <= 14; hours++) {
            timeZoneBox.addItem(String.format("UTC %+03d:00", hours));
        }
        // Index 12 is UTC +00, and the default zone's raw offset in whole hours is added: UTC+2
        // (7200000 ms) selects index 14. The raw offset ignores daylight saving, and integer
        // division drops half hours, so +5:30 selects +05:00.
        timeZoneBox.setSelectedIndex(12 + TimeZone.getDefault().getRawOffset() / 3600000);
        folderField.setText(outputDir);
        // Read-only: the folder changes only through chooseFolder.
        folderField.setEditable(false);

        // With DO_NOTHING_ON_CLOSE, the window closes only through the listener below, which saves
        // the location before disposing.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new ApplicationWindowCloseListener(this));
        getContentPane().setLayout(new AbsoluteLayout());
        String[] labels = {"Operator", "Site", "Site name", "Time", "Time zone", "Status", "Count", "Output folder"};
        JComponent[] fields = {operatorBox, siteBox, siteNameField, timeField, timeZoneBox, statusBox, countSpinner,
            folderField};
        // Row r sits at y = 10 + 28r, labels at x 10 and fields at x 130; row 7, the output
        // folder, is narrowed to 160 so the browse button fits beside it at x 295.
        for (int row = 0; row < labels.length; row++) {
            getContentPane().add(new JLabel(labels[row]), new AbsoluteConstraints(10, 10 + 28 * row, 110, 22));
            getContentPane().add(fields[row], new AbsoluteConstraints(130, 10 + 28 * row, row == 7 ? 160 : 190, 22));
        }
        getContentPane().add(browseButton, new AbsoluteConstraints(295, 10 + 28 * 7, 25, 22));
        getContentPane().add(settingsPanel, new AbsoluteConstraints(10, 240, 310, 230));
        getContentPane().add(resultLabel, new AbsoluteConstraints(10, 480, 310, 22));
        getContentPane().add(uploadButton, new AbsoluteConstraints(130, 510, 90, 25));
        getContentPane().add(closeButton, new AbsoluteConstraints(230, 510, 90, 25));

        uploadButton.setActionCommand(UPLOAD);
        uploadButton.addActionListener(new ActionRelay(this));
        // Enter in the site name and time fields carries the upload command, so it submits the
        // form.
        siteNameField.setActionCommand(UPLOAD);
        siteNameField.addActionListener(new ApplicationWindowActionListener(this));
        timeField.setActionCommand(UPLOAD);
        timeField.addActionListener(new ApplicationWindowTimeFieldListener(this));
        browseButton.setActionCommand(BROWSE);
        browseButton.addActionListener(new ClickHandlerListener(this));
        closeButton.setActionCommand(CLOSE);
        closeButton.addActionListener(new ApplicationWindowCloseButtonListener(this));
        // Escape triggers CommandAction wherever focus is within the window.
        getRootPane().registerKeyboardAction(new CommandAction(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().setDefaultButton(uploadButton);
        // pack lays the components out, then setSize replaces its size with a fixed 340 by 580
        // that holds the absolute positions down to the buttons at y 510.
        pack();
        setSize(340, 580);
        setLocation(AppConfig.locationFor(owner, this));
    }

    /** Writes the report files into the output folder, then starts the upload; an empty site name is asked for first. */
    private void upload() {
        // A blank or whitespace-only site name stops the upload before any file is written.
        if (siteNameField.getText().trim().isEmpty()) {
            resultLabel.setText("Enter the site's name.");
            siteNameField.requestFocusInWindow();
            return;
        }
        nameConflict = false;
        try {
            // JobStatus.finished is cleared before writing and set only after the label file of a
            // WindProfile is written; a failure in between leaves it false.
            JobStatus.finished = false;
            // Writes a logbook holding only this jump to the file named by
            // ReportUploadWorker.TEXT[4]; outputDir ends in a separator, so concatenation gives
            // the path.
            new Logbook().write(new File(outputDir + ReportUploadWorker.TEXT[4]), Collections.singletonList(model));
            if (model.getProfile() instanceof WindProfile) {
                // For a WindProfile, a second file named from TEXT[36] and TEXT[12] receives the
                // profile's label as UTF-8 bytes; Files.write creates or truncates it.
                Files.write(Paths.get(outputDir + ReportUploadWorker.TEXT[36] + '.' + ReportUploadWorker.TEXT[12]),
                        model.getProfile().getLabel().getBytes(StandardCharsets.UTF_8));
                JobStatus.finished = true;
            }
        } catch (IOException e) {
            // A write failure is shown through uploadFinished and the worker is never started; the
            // form was not locked yet, so re-enabling leaves it as it was.
            uploadFinished(this, e);
            return;
        }
        // The form is locked before the worker starts; uploadFinished unlocks it.
        updateState(this, true);
        resultLabel.setText("Uploading...");
        new ReportUploadWorker(this).execute();
    }

    private void chooseFolder() {
        // Opens at the current folder and allows directories only; on approval the choice is
        // stored as the last report path and becomes the shared outputDir for every later form,
        // with a separator appended. Cancelling changes nothing.
        JFileChooser chooser = new JFileChooser(outputDir);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            AppConfig.setLastPath("report", chooser.getSelectedFile().getPath());
            outputDir = chooser.getSelectedFile().getPath() + File.separator;
            folderField.setText(outputDir);
        }
    }

    static void handleAction(ApplicationWindow window, ActionEvent e) {
        switch (e.getActionCommand()) {
            case UPLOAD:
                window.upload();
                break;
            case BROWSE:
                window.chooseFolder();
                break;
            case CLOSE:
                // Close goes through onWindowClosing with a null event, which that handler does
                // not read.
                onWindowClosing(window, null);
                break;
            default:
                break;
        }
    }

    /** While an upload runs, the form cannot be changed or sent again. */
    static void updateState(ApplicationWindow window, boolean uploading) {
        // Every input plus the browse and upload buttons are toggled together; the close button is
        // left enabled, so the window can still be closed during an upload.
        for (JComponent component : new JComponent[] {window.operatorBox, window.siteBox, window.siteNameField,
            window.timeField, window.timeZoneBox, window.statusBox, window.countSpinner, window.browseButton,
            window.uploadButton}) {
            component.setEnabled(!uploading);
        }
    }

    static void onWindowClosing(ApplicationWindow window, WindowEvent e) {
        // The position is saved before disposing, so AppConfig can give it back through
        // locationFor the next time the form opens.
        AppConfig.saveLocation(window, window.getLocation());
        window.dispose();
    }

    /** The button the Escape key stands for. */
    static AbstractButton getSourceComponent(ApplicationWindow window) {
        return window.closeButton;
    }

    static JComboBox<String> getOperatorBox(ApplicationWindow window) {
        return window.operatorBox;
    }

    static JComboBox<String> getSiteBox(ApplicationWindow window) {
        return window.siteBox;
    }

    static JComboBox<String> getStatusBox(ApplicationWindow window) {
        return window.statusBox;
    }

    static JComboBox<String> getTimeZoneBox(ApplicationWindow window) {
        return window.timeZoneBox;
    }

    static JTextField getSiteNameField(ApplicationWindow window) {
        return window.siteNameField;
    }

    static JTextField getTimeField(ApplicationWindow window) {
        return window.timeField;
    }

    static JSpinner getCountSpinner(ApplicationWindow window) {
        return window.countSpinner;
    }

    /** The profile file has gone into the upload; the next upload writes it anew. */
    static void afterFileAdded(ApplicationWindow window) {
        JobStatus.finished = false;
    }

    /** The service has a report under this site name already (called from the upload's worker). */
    static void onNameConflict(ApplicationWindow window, ActionEvent e) {
        // uploadFinished reads this flag to choose its message; it stays set until the next upload
        // begins.
        window.nameConflict = true;
    }

    static void uploadFinished(ApplicationWindow window, Exception error) {
        // The form is unlocked in every case. A null error means success; otherwise a name
        // conflict seen during this upload takes precedence over the generic failure, and only the
        // generic path is logged.
        updateState(window, false);
        if (error == null) {
            window.resultLabel.setText("Uploaded.");
        } else if (window.nameConflict) {
            window.resultLabel.setText("A report for this site name exists: choose another name.");
            // Focus plus a full selection on the site name let the user type a replacement at
            // once.
            window.siteNameField.requestFocusInWindow();
            window.siteNameField.selectAll();
        } else {
            AppLogger.getLogger().severe("upload failed: " + error);
            window.resultLabel.setText("Upload failed: " + error.getMessage());
        }
    }
}
