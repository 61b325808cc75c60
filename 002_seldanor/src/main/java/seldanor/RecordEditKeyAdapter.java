package seldanor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Обработчик событий {@code keyTyped}: при вводе текста включает кнопки редактирования
 * и подтверждения и запрещает выбор записи из списка.
 */
class RecordEditKeyAdapter extends KeyAdapter {
  
  final RecordEditDialog owner;

  RecordEditKeyAdapter(RecordEditDialog owner) {
    this.owner = owner;
  }

  @Override
  public void keyTyped(KeyEvent e) {
    RecordEditDialog.getEditButton(owner).setEnabled(true);
    RecordEditDialog.getOkButton(owner).setEnabled(true);
    RecordEditDialog.getRecordCombo(owner).setEnabled(false);
  }
}
