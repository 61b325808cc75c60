/*
 * Records each undoable edit in the owner's undo manager, then refreshes the undo and redo actions
 * so they match the new history.
 */
package seldanor;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

class UndoListener implements UndoableEditListener {

  final HtmlEditorPane owner;

  UndoListener(HtmlEditorPane owner) {
    this.owner = owner;
  }


  public void undoableEditHappened(UndoableEditEvent e) {
    owner.undoManager.addEdit(e.getEdit());
    owner.undoAction.updateEnabled();
    owner.redoAction.refresh();
  }
}
