package seldanor;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.text.NumberFormat;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

/** Swing worker to do the upload in the background.
 * */
class ReportUploadWorker extends SwingWorker <Object, Void>{
    /** Keep track of the outer class. */
    final ApplicationWindow owner;
    /** Potential exception from the doInBackground function. */
    Exception error = null;

    /** Decoded text constants. */
    private static final String[] TEXT;

    static {
        String[] encoded = {
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", ""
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
            MultipartPoster poster = new MultipartPoster(TEXT[37]);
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
            owner.uploadData = poster.formatField(owner.uploadData, TEXT[27], (owner.settingsPanel.optionBox.isSelected() ? "" : ""));
            // Wind direction at each height, if requested, using interpolation
            owner.uploadData = poster.addFieldObject(owner.uploadData, TEXT[3], (int)(owner.includeWind ? ProfilePoint.findInterpolated(((WindProfile)owner.model.getProfile()).getWindList(), (Double)owner.settingsPanel.firstHeightSpinner.getValue()).direction : 0));
            owner.uploadData = poster.addFieldObject(owner.uploadData, TEXT[16], (int)(owner.includeWind ? ProfilePoint.findInterpolated(((WindProfile)owner.model.getProfile()).getWindList(), (Double)owner.settingsPanel.secondHeightSpinner.getValue()).direction : 0));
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
                        answer = JOptionPane.showConfirmDialog(owner, TEXT[21], TEXT[1], JOptionPane.YES_NO_OPTION);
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
