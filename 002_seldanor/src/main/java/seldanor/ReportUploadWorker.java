package seldanor;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.text.NumberFormat;
import java.util.concurrent.FutureTask;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

/** Swing worker to do the upload in the background.
 * */
class ReportUploadWorker extends SwingWorker <Object, Void>{
    /** Keep track of the outer class. */
    final ApplicationWindow owner;
    /** Potential exception from the doInBackground function. */
    Exception error = null;

    /** Decoded text constants. */
    static final String[] TEXT;

    static {
        String[] encoded = {
            "", "", "", "\u002d\u0032\\\u003f\u0048\u000f\u0032\\\u0029\u005f\u003f\u0032\u0041\"", "\u0039\u003e\u005e\u0023\u004e\u003f\u0075\u0056\u0021\u0050", "\u0066", "", "\u0027\u0032\u004d\u0029\u0052\u0038\u003e\u004a", "", "\u0038\u0032\u005a\u0029", // [3] firstDirection, [4] report.xml, [5] -, [7] licensed, [9] site
            "\u0038\u002f\u004f\u0038\u0049\u0038", "\u0026\u0034\u004a\u0029\u0050", "\u003f\u0023\u005a", "\u002e\u0023\u0047\u0038\u007d\u0027\u002f\u0047\u0038\u0049\u002f\u003e", "\u0038\u003e\u004d\u0023\u0052\u002f\u0013\u004b\u0025\u005b\u0023\u002f", "\u0039\u003e\u005e\u0023\u004e\u003f", "\u0038\u003e\u004d\u0023\u0052\u002f\u001f\u0047\u003e\u0059\u0028\u002f\u0047\u0023\u0052", "\u002d\u0029\u004b\u0029\u005a\u002a\u0037\u0042\u001f\u004c\u002e\u003e\u004a", "\u0026\u003e\u004f\"\u006f\u003b\u003e\u004b\u0028", "", // [10] status, [11] model, [12] txt, [13] exitAltitude, [14] secondHeight, [15] report, [16] secondDirection, [17] freefallSpeed, [18] meanSpeed
            "\u003b\u0029\u0041\u002a\u0055\u0027\u003e", "", "\u002d\u0032\\\u003f\u0048\u0018\u002b\u004b\u0029\u0058", "\u0028\u0034\u005b\"\u0048", "\u0006\u001e\u006b\u000f\u007d\u001a\u001a\u0059\u0009\u004b\u0012\u0013\u0065\u0023\u0066\u0002\u0021\u0044\u007c\u007f\n\n\u0077\u0005\u0077\u0024\u0001\u0067\u0036\u0056\u007b\u001f\u006f\u001d\u005f\u000e\u0011\u0054\r\u0050\n\u003c\u006b\u000e\u007e\u0008\u0019\u006a\u0038\u0071\u0027\u0063\u0057\u001f\u0078\u007f\u000c\u0042\u0009\u0052\u0029\u002e\u007f\u007a\u0055\u0024\u0009\u0065\u0004\u0078\u002c\u0074\u0019\u002d\u0052\u0012\u002c\u0061\u0019\u0066\u0000\u001d\u0044\u0008\u0072\u0064\u000b\u0076\u002b\u004b\u0076\u0066", "\u002d\u0029\u004b\u0029\u005a\u002a\u0037\u0042\u0018\u0055\u0026\u003e", "\u003f\u0032\u0043\u0029", "\u0024\u002b\u005a\u0025\u0053\u0025", "\u002d\u0032\\\u003f\u0048\u0003\u003e\u0047\u002b\u0054\u003f", "\u0038\u0032\u0049\"\u005d\u003f\u002e\\\u0029", // [20] profile, [22] firstSpeed, [23] count, [24] private key (PKCS#8, EC P-256), [25] freefallTime, [26] time, [27] option, [28] firstHeight, [29] signature
            "\u0038\u003e\u004d\u0023\u0052\u002f\u0008\u005e\u0029\u0059\u002f", "\u0024\u002b\u004b\u003e\u005d\u003f\u0034\\", "\u0028\u003a\u0040\u0023\u004c\u0032\u000f\u0047\u0021\u0059", "\u0038\u0032\u005a\u0029\u0072\u002a\u0036\u004b", "\"\u003f\u004b\"\u0048\"\u003d\u0047\u0029\u004e", "\u0028\u003a\u0040\u0023\u004c\u0032\u0008\u005e\u0029\u0059\u002f", "\u003b\u0029\u0041\u002a\u0055\u0027\u003e", "\u0064\u002e\u005e\u0020\u0053\u002a\u003f", "\u003f\u0032\u0043\u0029\u0066\u0024\u0035\u004b" // [30] secondSpeed, [31] operator, [32] canopyTime, [33] siteName, [34] identifier, [35] canopySpeed, [36] profile, [37] /upload, [38] timeZone
        };
        TEXT = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            TEXT[i] = decode(encoded[i]);
        }
    }

    /** XOR each character with a repeating five-value key. */
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 75;
                    break;
                case 1:
                    key = 91;
                    break;
                case 2:
                    key = 46;
                    break;
                case 3:
                    key = 76;
                    break;
                default:
                    key = 60;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
    /** Create a new worker */
    ReportUploadWorker(ApplicationWindow owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected Object doInBackground() {
        try {
            MultipartPoster poster = new MultipartPoster(AppConfig.getServiceUrl() + TEXT[37]);
            poster.setReferer(AppContext.referer);
            // Add string fields
            AppContext.initialize();
            owner.uploadData = poster.formatField("", TEXT[34], AppContext.identifier); 
            owner.uploadData = poster.formatField(owner.uploadData , TEXT[31], Escaper.escape(ApplicationWindow.getOperatorBox(owner).getSelectedItem().toString()));
            owner.uploadData = poster.formatField(owner.uploadData, TEXT[11], Escaper.escape(owner.model.getName())); 
            owner.uploadData = poster.formatField(owner.uploadData, TEXT[9], Escaper.escape(ApplicationWindow.getSiteBox(owner).getSelectedItem().toString()));
            owner.uploadData = poster.formatField(owner.uploadData, TEXT[33], Escaper.escape(ApplicationWindow.getSiteNameField(owner).getText()));
            // 1 only if the settings are valid, the stored property is set and no time was entered
            owner.uploadData = poster.addFieldObject(owner.uploadData, TEXT[7], Settings2.getInstance().isValid() && !Settings2.getInstance().getProperty(TEXT[8], "").isEmpty() && ApplicationWindow.getTimeField(owner).getText().trim().isEmpty() ? 1 : 0);
            // These fields are only sent when a time was entered
            if (!ApplicationWindow.getTimeField(owner).getText().trim().isEmpty()) {
                owner.uploadData = poster.formatField(owner.uploadData, TEXT[26], Escaper.escape(ApplicationWindow.getTimeField(owner).getText()));
                owner.uploadData = poster.formatField(owner.uploadData, TEXT[38], Escaper.escape(ApplicationWindow.getTimeZoneBox(owner).getSelectedItem().toString().replace(" ", "")));   // Strip out spaces
                owner.uploadData = poster.formatField(owner.uploadData, TEXT[10], Escaper.escape(ApplicationWindow.getStatusBox(owner).getSelectedItem().toString().trim()));
                owner.uploadData = poster.addFieldObject(owner.uploadData, TEXT[23], ApplicationWindow.getCountSpinner(owner).getValue());
            }
            // Heights, converted and rounded to the nearest 10
            owner.uploadData = poster.addFieldObject(owner.uploadData, TEXT[28], (int)Math.round(Base64Codec.toStorage(AppConfig.isMetric(), (Double)owner.settingsPanel.firstHeightSpinner.getValue())/10.0)*10);
            owner.uploadData = poster.addFieldObject(owner.uploadData, TEXT[14], (int)Math.round(Base64Codec.toStorage(AppConfig.isMetric(), (Double)owner.settingsPanel.secondHeightSpinner.getValue())/10.0)*10);
            owner.uploadData = poster.formatField(owner.uploadData, TEXT[27], (owner.settingsPanel.optionBox.isSelected() ? "1" : "0"));
            // Wind direction at each height, if requested, using interpolation
            owner.uploadData = poster.addFieldObject(owner.uploadData, TEXT[3], (owner.includeWind ? ProfilePoint.findInterpolated(((WindProfile)owner.model.getProfile()).getWindList(), (Double)owner.settingsPanel.firstHeightSpinner.getValue()).direction : 0));
            owner.uploadData = poster.addFieldObject(owner.uploadData, TEXT[16], (owner.includeWind ? ProfilePoint.findInterpolated(((WindProfile)owner.model.getProfile()).getWindList(), (Double)owner.settingsPanel.secondHeightSpinner.getValue()).direction : 0));
            // Wind speed at each height, if requested
            owner.uploadData = poster.addFieldObject(owner.uploadData, TEXT[22], (owner.includeWind ? ProfilePoint.findInterpolated(((WindProfile)owner.model.getProfile()).getWindList(), (Double)owner.settingsPanel.firstHeightSpinner.getValue()).speed : 0.));
            owner.uploadData = poster.addFieldObject(owner.uploadData, TEXT[30], (owner.includeWind ? ProfilePoint.findInterpolated(((WindProfile)owner.model.getProfile()).getWindList(), (Double)owner.settingsPanel.secondHeightSpinner.getValue()).speed : 0.));
            // Values from the parameter table
            owner.uploadData = poster.formatField(owner.uploadData, TEXT[25], (owner.settingsPanel.parameterTable.getValueAt(1, 3).equals(TEXT[5])?"":NumberFormat.getInstance().parse((String)owner.settingsPanel.parameterTable.getValueAt(1, 3)).doubleValue()+""));
            owner.uploadData = poster.addFieldObject(owner.uploadData, TEXT[13], (int)Base64Codec.toStorage(AppConfig.isMetric(), (owner.settingsPanel.parameterTable.getValueAt(2, 3).equals(TEXT[5])? 0. : NumberFormat.getInstance().parse((String)owner.settingsPanel.parameterTable.getValueAt(2, 3)).doubleValue())));
            owner.uploadData = poster.addFieldObject(owner.uploadData, TEXT[17], (int)Base64Codec.speed(AppConfig.speedPerHour(), AppConfig.isMetric(), (owner.settingsPanel.parameterTable.getValueAt(3, 3).equals(TEXT[5])? 0. : NumberFormat.getInstance().parse((String)owner.settingsPanel.parameterTable.getValueAt(3, 3)).doubleValue())));
            owner.uploadData = poster.addFieldObject(owner.uploadData, TEXT[35], Base64Codec.speed(AppConfig.speedPerHour(), AppConfig.isMetric(), (owner.settingsPanel.parameterTable.getValueAt(4, 3).equals(TEXT[5])? 0. : NumberFormat.getInstance().parse((String)owner.settingsPanel.parameterTable.getValueAt(4, 3)).doubleValue())));
            owner.uploadData = poster.addFieldObject(owner.uploadData, TEXT[18], Base64Codec.speed(AppConfig.speedPerHour(), AppConfig.isMetric(), (owner.settingsPanel.parameterTable.getValueAt(5, 3).equals(TEXT[5])? 0. : NumberFormat.getInstance().parse((String)owner.settingsPanel.parameterTable.getValueAt(5, 3)).doubleValue())));
            owner.uploadData = poster.formatField(owner.uploadData, TEXT[32], (owner.settingsPanel.parameterTable.getValueAt(7, 3).equals(TEXT[5])?"":NumberFormat.getInstance().parse((String)owner.settingsPanel.parameterTable.getValueAt(7, 3)).doubleValue()+""));
            poster.addSignedField(TEXT[29], TEXT[24], owner.uploadData);
            poster.addFile(TEXT[15], new File(ApplicationWindow.outputDir+TEXT[4]), TEXT[2]);
            if (owner.model.getProfile() instanceof WindProfile) {
                // Wait up to a minute at a time for the job to finish, asking the user whether to keep waiting
                int answer = JOptionPane.NO_OPTION;
                do {
                    for (int seconds = 0; seconds < 60 && !JobStatus.finished; seconds++) {
                        try {
                            Thread.sleep(1000L);
                        } catch (InterruptedException e) {
                        }
                    }
                    if (!JobStatus.finished) {
                        // ask on the event thread and wait for the answer
                        FutureTask<Integer> ask = new FutureTask<>(() -> JOptionPane.showConfirmDialog(owner, TEXT[21], TEXT[1], JOptionPane.YES_NO_OPTION));
                        SwingUtilities.invokeLater(ask);
                        answer = ask.get();
                    }
                } while (!JobStatus.finished && answer == JOptionPane.YES_OPTION);
                if (JobStatus.finished) {
                    poster.addFile(TEXT[20], new File(ApplicationWindow.outputDir+TEXT[36]+'.'+TEXT[12]), TEXT[19]);
                } else {
                    error = new IOException(TEXT[0]);
                }
                ApplicationWindow.afterFileAdded(owner);
            }
            poster.setTimeout(30000);
            HttpURLConnection rsp = (HttpURLConnection) poster.finish();
            if (rsp.getResponseCode() != HttpURLConnection.HTTP_OK) {
                if (rsp.getResponseCode() == HttpURLConnection.HTTP_CONFLICT) {
                    ApplicationWindow.onNameConflict(owner, new ActionEvent(this, 0, ""));
                }
                throw new IOException(rsp.getResponseMessage()+TEXT[6]+rsp.getResponseCode()+"");
            }
        } catch (Exception e) {
            error = e;
        }
        return null;
    }
    
    @Override
    protected void done() {
        ApplicationWindow.uploadFinished(owner, error);
    }
}
