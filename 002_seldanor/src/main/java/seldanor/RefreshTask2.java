/*
 * Runnable whose run method asks the shared Registry instance to refresh.
 */
package seldanor;

class RefreshTask2 implements Runnable {
	RefreshTask2(final AppContext context) {
		this.context = context;
	}

	public void run() {
		Registry.getInstance().refresh();
	}

	final AppContext context;

}
