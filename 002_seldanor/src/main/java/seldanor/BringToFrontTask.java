/*
 * Runnable that raises the given MainWindow2 above other windows when run.
 */
package seldanor;

class BringToFrontTask implements Runnable {
    public void run() {
        window.toFront();
    }

    BringToFrontTask(final MainWindow2 window) {
		this.window = window;
	}

	final MainWindow2 window;

}
