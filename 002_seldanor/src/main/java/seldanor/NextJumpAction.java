package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class NextJumpAction extends AbstractAction {

   final MainWindow2 owner;
   private static final String commandName = decode("\u005a\u0068\u0062\u0057\u0007\u005d\u0064\u0061\\\u0037\u0041\u0064\u0068\u0046"); // selectionShift

   // Unmasks a string with a repeating five-value XOR key.
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int i = 0;
      while (i < chars.length) {
         int key;
         switch (i % 5) {
         case 0:
            key = 41;
            break;
         case 1:
            key = 13;
            break;
         case 2:
            key = 14;
            break;
         case 3:
            key = 50;
            break;
         default:
            key = 100;
         }
         chars[i] = (char) (chars[i] ^ key);
         i++;
      }
      return new String(chars).intern();
   }

   NextJumpAction(MainWindow2 owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      PropertyBroker.getInstance().firePropertyChange(this, commandName, Integer.valueOf(1));
   }
}
