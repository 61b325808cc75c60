/*
 * When run, switches the captured AppContext off through setActive(false).
 */
package seldanor;

class RunnableForwarder implements Runnable {

	RunnableForwarder(AppContext context) {
		owner = context;
	}

	@Override
	public void run() {
		owner.setActive(false);
	}

	final AppContext owner;
}
