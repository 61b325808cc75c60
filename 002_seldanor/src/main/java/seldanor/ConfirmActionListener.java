/*
 * Asks the user for a yes/no confirmation, then saves the editor's model and the Registry, or only
 * the Registry in debug mode.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class ConfirmActionListener implements ActionListener {

    final EditorWindow owner;

    ConfirmActionListener(EditorWindow owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        boolean debug = AppConfig.debugMode;
        // Outside debug mode, nothing happens while the model has no file; in debug mode the
        // dialog always appears.
        if (!debug && owner.session.getModel().getFile() == null)
            return;

        // strings[1] is the dialog message and strings[0] its title, following showConfirmDialog's
        // argument order.
        int result = JOptionPane.showConfirmDialog(owner, strings[1], strings[0], JOptionPane.YES_NO_OPTION);
        // In debug mode the answer is ignored and only the Registry is saved. Otherwise a No
        // answer or a closed dialog stops here, and Yes saves the model, marks the owner dirty and
        // then saves the Registry.
        if (!debug) {
            if (result != JOptionPane.YES_OPTION)
                return;
            owner.session.getModel().save();
            owner.setDirty(true);
        }
        Registry.getInstance().save();
    }

    private static final String[] strings = {
        decode(""),
        decode("")
    };

    // XOR-decodes an obfuscated string constant
    private static String decode(String s) {
        // Each character is XORed with a key chosen by its index modulo 5, so the five keys
        // repeat; intern returns the pooled copy of the result.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:  key = 109; break;
                case 1:  key = 17;  break;
                case 2:  key = 62;  break;
                case 3:  key = 68;  break;
                default: key = 36;  break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
