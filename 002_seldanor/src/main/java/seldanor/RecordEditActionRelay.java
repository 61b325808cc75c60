/*
 * Hands each action event to RecordEditDialog's static click handler, passing along the dialog
 * instance this relay was created with.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecordEditActionRelay implements ActionListener {
  final RecordEditDialog owner;
  RecordEditActionRelay(RecordEditDialog owner) {
    this.owner = owner;
  }
  @Override
  public void actionPerformed(ActionEvent evt) {
    RecordEditDialog.onButtonClicked(this.owner, evt);
  }
} /* class RecordEditActionRelay */
