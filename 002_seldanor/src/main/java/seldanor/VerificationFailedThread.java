package seldanor;

import javax.swing.SwingUtilities;

/**
 * Marks the program unlicensed when the update service refuses its licence, as TitleVerifier does when the licence
 * check fails.
 */
class VerificationFailedThread extends Thread {

    @Override
    public void run() {
        SwingUtilities.invokeLater(() -> {
            Registry.getInstance().setLicensed(false);
            AppContext.getInstance().setLicensed(false);
            AppContext.getInstance().refresh();
        });
    }
}
