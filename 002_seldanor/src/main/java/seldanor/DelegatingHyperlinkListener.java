package seldanor;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class DelegatingHyperlinkListener implements HyperlinkListener {

   /**
    * Pointer back to the parent License Dialog window.
    */
   final LicenseDialog parent;

   /**
    * Creates the listener.
    *
    * @param parent the parent
    */
   DelegatingHyperlinkListener(final LicenseDialog parent) {
      this.parent = parent;
   }

   /**
    * Forwards the hyperlink event to the parent dialog.
    *
    * @param hle the link event
    */
   @Override
   public void hyperlinkUpdate(final HyperlinkEvent hle) {
      LicenseDialog.relayHyperlink(this.parent, hle);
   }

}
