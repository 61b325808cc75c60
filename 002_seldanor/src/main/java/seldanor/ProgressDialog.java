/*
 * Dialog a long job reports to from any thread: the setters and addMessage queue their Swing
 * changes onto the event thread with invokeLater, while the volatile cancel flag is read directly.
 * Cancel starts disabled and only setCancelEnabled turns it on; clicking it just sets the flag the
 * job polls through isCancelled, and nothing clears that flag again.
 */
package seldanor;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.logging.Level;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * The progress of a long job: its messages, a running bar while it is busy, and a Cancel button.
 */
class ProgressDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final JTextArea messages = new JTextArea(8, 40);
    private final JProgressBar bar = new JProgressBar();
    private final JButton cancelButton = new JButton("Cancel");
    private volatile boolean cancelled;

    ProgressDialog(Frame owner) {
        super(owner);
        messages.setEditable(false);
        cancelButton.setEnabled(false);
        cancelButton.addActionListener((ActionEvent e) -> cancelled = true);
        getContentPane().add(bar, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(messages), BorderLayout.CENTER);
        getContentPane().add(cancelButton, BorderLayout.SOUTH);
        pack();
        setLocation(AppConfig.locationFor(owner, this));
    }

    void setBusy(boolean busy) {
        SwingUtilities.invokeLater(() -> {
            bar.setIndeterminate(busy);
            setCursor(busy ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : null);
            // Going idle disables Cancel, while going busy keeps its current state, so setBusy
            // never enables the button.
            cancelButton.setEnabled(busy && cancelButton.isEnabled());
        });
    }

    void addMessage(String message, Level level) {
        // The message is logged at once on the calling thread; the text area is only updated later
        // on the event thread.
        AppLogger.getLogger().log(level, message);
        SwingUtilities.invokeLater(() -> messages.append(message + "\n"));
    }

    void setCancelEnabled(boolean enabled) {
        SwingUtilities.invokeLater(() -> cancelButton.setEnabled(enabled));
    }

    boolean isCancelled() {
        return cancelled;
    }
}
