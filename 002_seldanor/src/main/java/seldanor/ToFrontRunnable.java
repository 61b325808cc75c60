/*
 * Task that brings the captured ImageViewer window to the front whenever it runs.
 */
package seldanor;

class ToFrontRunnable implements Runnable {
   final ImageViewer window;

   ToFrontRunnable(ImageViewer window) {
      this.window = window;
   }

   @Override
   public void run() {
      this.window.toFront();
   }
}
