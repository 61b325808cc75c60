package seldanor;

class TipDialogRunnable implements Runnable {
    final GpsDownloader owner;

    TipDialogRunnable(GpsDownloader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppContext.instance().tipDialog.setCurrentTip(4);
        AppContext.instance().tipDialog.showDialog(AppContext.instance());
    }
}
