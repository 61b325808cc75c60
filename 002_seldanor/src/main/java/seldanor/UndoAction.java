/*
 * A Swing undo action bound to an HtmlEditorPane's undo manager. It starts disabled, with a
 * localized name. Each run undoes one step, then re-syncs its own enabled state and refreshes the
 * pane's redo action, so both actions follow the undo history.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.undo.CannotUndoException;

class UndoAction extends AbstractAction {
   final HtmlEditorPane editor;
   public UndoAction(HtmlEditorPane pane) {
      super(Localizer.getString(
            strings));
      editor = pane;
      setEnabled(false);
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      try {
         editor.undoManager.undo();
      } catch (CannotUndoException ex) {
         ex.printStackTrace();
      }
      updateEnabled();
      editor.redoAction.refresh();
   }

   protected void updateEnabled() {
      // The action is enabled exactly when the undo manager reports that an undo is possible.
      setEnabled(editor.undoManager.canUndo());
   }
   private static final String strings;

   // decodes the obfuscated action name key
   static {
      char[] chars = "".toCharArray();
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
            case 0: key = 103; break;
            case 1: key = 78; break;
            case 2: key = 54; break;
            case 3: key = 27; break;
            default: key = 111; break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      strings = new String(chars).intern();
   }
}
