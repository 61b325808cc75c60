/*
 * Opens the owning panel's popup when the button is activated, anchored at the button's center,
 * for example (40, 12) for an 80 by 24 button.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class ButtonCenterListener implements ActionListener {

  final JButton button;

  final ColumnTablePanel owner;

  ButtonCenterListener(ColumnTablePanel ct, JButton btn) {
    owner = ct;
    button = btn;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    ColumnTablePanel.showPopup(owner, button,
            button.getWidth() / 2,
            button.getHeight() / 2);
  }
}
