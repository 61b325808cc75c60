/*
 * Runs an update check off the Swing event thread and then changes the shared update notice in the
 * application panel. The constructor stores every check parameter. doInBackground passes them
 * unchanged to UpdateChecker.checkUpdate and records the boolean result in succeeded. done, which
 * SwingWorker calls on the event thread after the background step finishes, reads that result and
 * the AppLogger.suspended counter to decide what happens to the notice component.
 */
package seldanor;

import javax.swing.SwingWorker;

final class BackgroundLoader extends SwingWorker {
   final int offsetY;
   final String source;
   final int height;
   final String mode;
   final int offsetX;
   final String format;
   final int width;
   /**
    * Written on the worker thread in doInBackground and read in done, which SwingWorker runs only
    * after doInBackground has returned.
    */
   boolean succeeded;
   final String target;

   /**
    * The arguments are the source, then the target, then two sizes stored as width and height,
    * then the x and y offsets, then the format and the mode.
    */
   BackgroundLoader(String source, String trg, int wind, int keys, int offsetx,
         int offsety, String f, String m) {
      this.source = source;
      this.target = trg;
      this.width = wind;
      this.height = keys;
      this.offsetX = offsetx;
      this.offsetY = offsety;
      this.format = f;
      this.mode = m;
   }

   @Override
   protected Object doInBackground() {
      succeeded = UpdateChecker.checkUpdate(source, target, width, height,
            offsetX, offsetY, format, mode);
      return this;
   }

   @Override
   protected void done() {
      if (AppLogger.suspended == 0) {
         if (succeeded) {
            AppContext.getInstance().panel
                  .remove(AppContext.getInstance().updateNotice);            
         } else {
            return;
         }
      }
      // The notice is inserted at the z-order index that noticeAnchor holds at this moment, so it
      // is layered relative to that anchor component.
      AppContext.getInstance().panel.add(AppContext.getInstance().updateNotice,
            AppContext.getInstance().panel.getComponentZOrder(AppContext
                  .getInstance().noticeAnchor));
   }
}
