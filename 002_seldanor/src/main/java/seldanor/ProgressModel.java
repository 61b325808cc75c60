package seldanor;

import java.beans.PropertyChangeListener;
import java.util.logging.Level;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class ProgressModel {

    public ProgressModel(String prefix) {
        this(prefix, "");
    }

    public ProgressModel(String p, String suffix) {
        ProgressModel.instance = this;
        setPrefix(p);
        setSuffix(suffix);
    }

    public void setTracking(boolean p) {
        int suspended = AppLogger.suspended;
        if (suspended == 0 && p) {
            PropertyBroker.getInstance().addListener(strings[0], changeListener);
            publishProgress();
        } else {
            if (suspended == 0) {
                setPulsing(false);
                setPrefix("");
                setSuffix("");
                setValue(0);
                publishProgress();
                postEvent(null);
                instance = null;
            }
            SwingUtilities.invokeLater(new ListenerRemovalTask(this));
        }
        AppContext.getInstance().progressControl.setEnabled(p);
    }

    private void publishProgress() {
        final String label = prefix + suffix;
        final int percent = 100 
                * (value-offset) / (maximum-offset != 0 ? (maximum-offset) : 1);
        postEvent(new LabelCount(label, percent));
    }

    private void postEvent(LabelCount obj) {
        PropertyBroker.getInstance().firePropertyChange(this, strings[1], obj);
    }

    public void setPrefix(String s) {
        prefix = s;
        publishProgress();
    }

    public String getPrefix() {
        return prefix;
    }

    public void setSuffix(String s) {
        suffix = s;
        publishProgress();
    }

    public void logMessage(String m, Level lev) {
        AppLogger.getLogger().log(lev, m);
        setSuffix(m);
    }

    public void setStatusText(String s) {
        statusText = s;
    }

    public void setOffset(int v) {
        offset = v;
        publishProgress();
    }

    public void setMaximum(int v) {
        maximum = v;
        publishProgress();
    }

    public void setRange(int v, int m) {
        offset = v;
        maximum = m;
        publishProgress();
    }

    public void setValue(int v) {
        value = v;
        publishProgress();
    }

    public int getValue() {
        return value;
    }

    public void setPulsing(boolean p) {
        if (AppLogger.suspended == 0)  {
            pulsing = p;
            if (pulsing) {
                if (pulseTimer == null) {
                    pulseTimer = new Timer(100, new RandomProgressTicker(this));
                }
                setOffset(0);
                setMaximum(100);
                setValue(0);
                pulseTimer.start();
                return;
            } else if (pulseTimer != null) {
                pulseTimer.stop();
            }
        }
        setValue(0);
    }

    public void complete() {
        active = true;
        if (AppLogger.suspended == 0)  {
            if (!statusText.isEmpty()) {
                logMessage(statusText, Level.INFO);
                return;
            }
        }
        setTracking(false);
    }

    public boolean isActive() {
        return active;
    }

    static PropertyChangeListener getChangeListener(ProgressModel model) {
        return model.changeListener;
    }

    static int getValue(ProgressModel model) {
        return model.value;
    }

    static int getMaximum(ProgressModel model) {
        return model.maximum;
    }

    private static final String[] strings;

    static {
        String[] decodedStrings = new String[2];
        int index = 0;
        String currentString = "\u0045\u0014\u0065\u0035\u007a\u0050\u0015\u0079\u0011\u0069\u005b\u0005\u006f\u003e"; // "progressCancel"
        int currentState = -1;
        decode:
        for (;;) {
            int nextState = currentState;
            char[] encryptedChars = currentString.toCharArray();
            for (int i = 0, n = encryptedChars.length; n > i; ++i) {
                encryptedChars[i] ^= i % 5 != 0
                        ? (i % 5 != 1 ? (i % 5 != 2 ? (i % 5 != 3 ? 8 : 82) : 10) : 102) : 53;
            }
            String decryptedString = new String(encryptedChars).intern();
            switch (nextState) {
                case 0:
                    decodedStrings[index] = decryptedString;
                    strings = decodedStrings;
                    instance = null;
                    break decode;
                default:
                    decodedStrings[index] = decryptedString;
                    index = 1;
                    currentString = "\u0045\u0014\u0065\u0035\u007a\u0050\u0015\u0079"; // "progress"
                    ++currentState;
            }
        }
    }
    private static ProgressModel instance;

    private boolean active = false;

    private String prefix = "";

    private String suffix = "";

    private String statusText = "";

    private int offset = 0;

    private int maximum = 100;

    private int value = 0;

    private PropertyChangeListener changeListener = new ProgressChangeListener(this);

    private boolean pulsing = false;

    private Timer pulseTimer = null;

}
