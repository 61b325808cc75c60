package seldanor;

import javax.swing.JFrame;

/**
 * A window editing an EditorSession; ConfirmActionListener saves it on confirmation.
 */
class EditorWindow extends JFrame {

    EditorSession session = new EditorSession();
    boolean dirty;

    void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
