/*
 * Runnable that, each time it runs, sets its Registry inactive through setActive(false).
 */
package seldanor;

class ToggleRunnable
implements Runnable {

	final Registry host;

	ToggleRunnable(Registry reg) {
		this.host = reg;
	}

	@Override
	public void run() {
		this.host.setActive(false);
	}
}
