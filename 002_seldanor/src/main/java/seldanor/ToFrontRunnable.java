package seldanor;

class ToFrontRunnable implements Runnable {
   final MainWindow window;

   ToFrontRunnable(MainWindow window) {
      this.window = window;
   }

   @Override
   public void run() {
      this.window.toFront();
   }
}
