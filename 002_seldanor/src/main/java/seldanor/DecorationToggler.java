/*
 * Runs when the decoration setting toggles and switches the owner's frame between native borders
 * and look-and-feel decorations, rebuilding the frame when the wanted style differs. It then
 * clears the shared busy state, but only when AppLogger.suspended is zero.
 */
package seldanor;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.UIManager;

class DecorationToggler implements Runnable {

	final CheckBoxToggleAction owner;

	DecorationToggler(CheckBoxToggleAction owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		int mode = AppLogger.suspended;
		boolean current = owner.frame.isUndecorated();
		// After this flip, current is true when the frame has native decorations.
		if (mode == 0) current = !current;
		boolean on = UIManager.getLookAndFeel().getSupportsWindowDecorations();
		// The wanted state is on only when the look and feel can draw frame decorations and
		// AppConfig.checkDecorations agrees.
		on = (mode != 0 || on) && AppConfig.checkDecorations();
		if (mode != 0) return;
		// look-and-feel decorations need an undecorated frame, so switch when the wanted state differs
		if (on == current) {
			boolean visible = owner.frame.isVisible();
			owner.frame.setVisible(false);
			// setUndecorated throws on a displayable frame, so the frame is hidden and disposed
			// first, and the visibility saved above is restored afterwards.
			owner.frame.dispose();
			if (on) {
				owner.frame.setUndecorated(true);
				owner.frame.getRootPane().setWindowDecorationStyle(JRootPane.FRAME);
				// These static defaults make frames and dialogs created later use the same
				// decoration style.
				JFrame.setDefaultLookAndFeelDecorated(true);
				JDialog.setDefaultLookAndFeelDecorated(true);
			}
			else {
				owner.frame.setUndecorated(false);
				owner.frame.getRootPane().setWindowDecorationStyle(JRootPane.NONE);
				JFrame.setDefaultLookAndFeelDecorated(false);
				JDialog.setDefaultLookAndFeelDecorated(false);
			}
			owner.frame.setVisible(visible);
		}
		AppContext.getInstance().setBusy(false);
	}

}
