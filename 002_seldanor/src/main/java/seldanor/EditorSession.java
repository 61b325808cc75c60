package seldanor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * An edited text and the file it is kept in: the main frame's open session (ContextWindowAdapter) and the editor
 * window's (EditorWindow, ConfirmActionListener).
 */
class EditorSession {

    String text = "";
    File file;
    /** The text is in its file. */
    boolean saved = true;

    String getText() {
        return text;
    }

    EditorSession getModel() {
        return this;
    }

    File getFile() {
        return file;
    }

    /** Writes the text to its file; a failure is logged and leaves the session unsaved. */
    void save() {
        try {
            Files.writeString(file.toPath(), text);
            saved = true;
        } catch (IOException e) {
            AppLogger.getLogger().severe("not saved: " + e);
        }
    }
}
