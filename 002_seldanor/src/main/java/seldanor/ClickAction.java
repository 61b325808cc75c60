package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ClickAction extends AbstractAction {
  
  ClickAction(AppState state) {
    owner = state;
  }
  
  final AppState owner;
  
  @Override
  public void actionPerformed(ActionEvent event) {
    AppState.getInstance().button.doClick();
  }
}
