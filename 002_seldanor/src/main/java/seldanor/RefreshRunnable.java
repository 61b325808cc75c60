package seldanor;

// refreshes the application context, hands it the owner's model
// and then hides the owner's window
class RefreshRunnable implements Runnable {

    final RefreshTarget owner;

    RefreshRunnable(RefreshTarget owner) {
        this.owner = owner;
    }


    public void run() {

        AppContext.getInstance().refresh();

        AppContext.getInstance().setModel(owner.model);

        owner.window.setVisible(false);
    }
}
