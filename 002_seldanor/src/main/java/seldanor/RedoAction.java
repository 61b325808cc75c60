/*
 * Redo command over the editor pane's undo manager. It stays disabled until refresh finds
 * something to redo.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.undo.CannotRedoException;

class RedoAction extends AbstractAction {
   final HtmlEditorPane editor;
   public RedoAction(HtmlEditorPane pane) {
      super("Redo");
      editor = pane;
      setEnabled(false);
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      try {
         editor.undoManager.redo();
      } catch (CannotRedoException ex) {
         ex.printStackTrace();
      }
      refresh();
      // A redo changes what can be undone, so the undo action rechecks its state too.
      editor.undoAction.updateEnabled();
   }

   protected void refresh() {
      setEnabled(editor.undoManager.canRedo());
   }
}
