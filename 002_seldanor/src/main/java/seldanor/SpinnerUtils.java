/*
 * Keeps static registries shared by all date spinners. configure maps a spinner's text field to
 * the spinner and to its keep-time flag, then adds a key listener and a mouse listener. release
 * drops both map entries. setToday sets a spinner to the current moment and then notifies every
 * attached change listener. The maps are exposed through spinners() and flags() for lookups by
 * field.
 */
package seldanor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The date spinners' helper: F2 or the popup trigger in a spinner's field puts today in it.
 */
class SpinnerUtils {

    private static final Map<JFormattedTextField, JSpinner> spinners = new HashMap<>();
    private static final Map<JFormattedTextField, Boolean> flags = new HashMap<>();
    private static final List<ChangeListener> listeners = new ArrayList<>();

    static Map<JFormattedTextField, JSpinner> spinners() {
        return spinners;
    }

    static Map<JFormattedTextField, Boolean> flags() {
        return flags;
    }

    /** Registers a date spinner; with the flag, today keeps the time of day. */
    static void configure(JSpinner spinner, boolean withTime) {
        // The cast needs a JSpinner.DefaultEditor, such as a DateEditor; any other editor throws
        // ClassCastException. Entries are keyed by the field the listeners are added to.
        JFormattedTextField field = ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
        spinners.put(field, spinner);
        flags.put(field, withTime);
        field.addKeyListener(new SpinnerKeyAdapter());
        field.addMouseListener(new PopupMouseHandler());
    }

    /**
     * Only the map entries are removed; the key and mouse listeners added by configure stay on the
     * field.
     */
    static void release(JSpinner spinner) {
        JFormattedTextField field = ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
        spinners.remove(field);
        flags.remove(field);
    }

    /**
     * The list accepts duplicates, so a listener attached twice is notified twice and needs two
     * detach calls.
     */
    static void attach(ChangeListener listener) {
        listeners.add(listener);
    }

    static void detach(ChangeListener listener) {
        listeners.remove(listener);
    }

    static void setToday(JSpinner spinner, Boolean withTime) {
        Calendar today = Calendar.getInstance();
        // Unboxing a null flag, as flags().get returns for an unregistered field, throws
        // NullPointerException here.
        if (!withTime) {
            // Without the flag the time is cut to midnight, so 14:35:20.123 becomes 00:00:00.000
            // on the same day.
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
        }
        spinner.setValue(today.getTime());
        ChangeEvent event = new ChangeEvent(spinner);
        // A copy is iterated so a listener that attaches or detaches during notification causes no
        // ConcurrentModificationException.
        for (ChangeListener listener : new ArrayList<>(listeners)) {
            listener.stateChanged(event);
        }
    }
}
