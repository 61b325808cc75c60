/*
 * Runnable that calls refresh on the shared Registry instance when it is run.
 */
package seldanor;

/**
 * Refreshes the registry.
 */
class RefreshTask implements Runnable{
	
	final AppContext owner;
	
	RefreshTask(AppContext owner){
		this.owner=owner;
	}

	@Override
	public void run() {
		Registry.getInstance().refresh();
	}

}
