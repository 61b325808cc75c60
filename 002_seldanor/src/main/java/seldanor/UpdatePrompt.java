/*
 * Task that asks the user, at most once while prompts are recorded as shown, how to proceed with
 * an update source. It logs the configured update URL and shows a three-choice dialog. The answer
 * then either only logs, starts the update source through AppContext, or fires the shared open
 * action. All labels and messages come from a seven-entry table decoded when the class loads.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

class UpdatePrompt implements Runnable {

    final ConfigDialog owner;

    UpdatePrompt(ConfigDialog configDialog) {
        this.owner = configDialog;
    }

    @Override
    public void run() {

        // The flag is read once so that every branch below sees the same value.
        boolean suspended = AppConfig.suspended;

        boolean accepted = AppConfig.isPromptShown();
        if (!suspended) {
            if (accepted) {
                return;
            }
            accepted = true;
        }

        // The flag is recorded before any dialog appears, so a later run that is not suspended
        // returns at the check above.
        AppConfig.setPromptShown(accepted);

        String updateUrl = AppConfig.getUpdateUrl();

        String msg = strings[0]
                + updateUrl
                + "";

        AppLogger.getLogger().info(msg);

        int optionCount = updateUrl.isEmpty() ? 1 : 0;
        if (!suspended) {
            // a non-empty URL only prompts when it matches the default one
            if (optionCount == 0 && !updateUrl.equals(AppConfig.getDefaultUpdateUrl())) {
                return;
            }
            optionCount = 3;
        }

        // The custom options make showOptionDialog return the chosen index, or CLOSED_OPTION (-1)
        // if the window is closed. options[1] is preselected.
        Object[] options = new Object[3];
        options[0] = strings[1];
        options[1] = strings[3];
        options[2] = strings[4];
        int answer = JOptionPane.showOptionDialog(
                AppContext.getInstance(),
                strings[5],
                strings[2],
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
        if (!suspended) {
            // The indexes line up with the JOptionPane constants: choosing options[0] returns 0
            // (YES_OPTION) and only logs, options[1] returns 1 (NO_OPTION) and starts the update
            // source, and options[2] returns 2 (CANCEL_OPTION) and fires the open action.
            switch (answer) {
                case JOptionPane.CLOSED_OPTION:
                case JOptionPane.YES_OPTION:
                    AppLogger.getLogger().info(strings[6]);
                    return;
                case JOptionPane.NO_OPTION:
                    AppContext.getInstance().startupPerformed(AppConfig.getUpdateSource());
                    return;
                case JOptionPane.CANCEL_OPTION:
                    ActionEvent ev = new ActionEvent(AppContext.getInstance(), 0, "");
                    ActionHost.openAction.actionPerformed(ev);
                    return;
                default:
                    return;
            }
        }
        // When suspended, the answer is not examined, and both steps run in this order.
        AppContext.getInstance().startupPerformed(AppConfig.getUpdateSource());
        ActionEvent ev = new ActionEvent(AppContext.getInstance(), 0, "");
        ActionHost.openAction.actionPerformed(ev);
    }
    private static final String[] strings;

    static {
        String[] decodedStrings = new String[7];
        int index = 0;
        String currentString = "";
        int currentState = -1;
        // Runs seven passes that each XOR every char with a key picked by its position mod 5. Each
        // state stores its result and moves the index up by one, from slot 0 through slot 6. The
        // last state publishes the table and leaves the loop.
        decode:
        for (;;) {
            int nextState = currentState;
            char[] encryptedChars = currentString.toCharArray();
            for (int i = 0, n = encryptedChars.length; n > i; ++i) {
                encryptedChars[i] ^= i % 5 != 0
                        ? (i % 5 != 1 ? (i % 5 != 2 ? (i % 5 != 3 ? 0x51 : 0x46) : 0x66) : 0x6F) : 0x23;
            }
            String decryptedString = new String(encryptedChars).intern();
            switch (nextState) {
                case 0:
                    decodedStrings[index] = decryptedString;
                    index = 2;
                    currentString = "";
                    ++currentState;
                    break;
                case 1:
                    decodedStrings[index] = decryptedString;
                    index = 3;
                    currentString = "";
                    ++currentState;
                    break;
                case 2:
                    decodedStrings[index] = decryptedString;
                    index = 4;
                    currentString = "";
                    ++currentState;
                    break;
                case 3:
                    decodedStrings[index] = decryptedString;
                    index = 5;
                    currentString = "";
                    ++currentState;
                    break;
                case 4:
                    decodedStrings[index] = decryptedString;
                    index = 6;
                    currentString = "";
                    ++currentState;
                    break;
                case 5:
                    decodedStrings[index] = decryptedString;
                    strings = decodedStrings;
                    break decode;
                default:
                    decodedStrings[index] = decryptedString;
                    index = 1;
                    currentString = "";
                    ++currentState;
            }
        }
    }
}
