package seldanor;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

class UndoListener implements UndoableEditListener {

  final EditorContext owner;

  UndoListener(EditorContext owner) {
    this.owner = owner;
  }


  public void undoableEditHappened(UndoableEditEvent e) {
    owner.undoManager.addEdit(e.getEdit());
    owner.toolbarState.refresh();
    owner.menuState.refresh();
  }
}
