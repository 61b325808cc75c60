package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener5 implements ActionListener {

  final RecordEditDialog handler;

  ForwardingActionListener5(RecordEditDialog dialog) {
    handler = dialog;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    RecordEditDialog.onButtonClicked(handler, event);
  }
}
