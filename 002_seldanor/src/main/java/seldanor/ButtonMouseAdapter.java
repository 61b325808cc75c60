package seldanor;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Обработка событий {@code mouseClicked} для кнопки на палитре. У ранее выбранной кнопки
 * рамка сбрасывается, нажатая выделяется синей рамкой, её число становится выбранным
 * значением, после чего палитра закрывается.
 */
class ButtonMouseAdapter extends MouseAdapter {

  final NumberPalette owner;

  ButtonMouseAdapter(NumberPalette owner) {
    this.owner = owner;
  }
  
  @Override
  public void mouseClicked(MouseEvent e) {
    JLabel button = (JLabel) e.getSource();
    boolean visible = button.isVisible();
    if (AppLogger.suspended == 0) {
      if (!visible)
        return;
      NumberPalette.getSelectedLabel(owner).setBorder(new EmptyBorder(1, 1, 1, 1));
      button.setBorder(new LineBorder(Color.BLUE, 1));
      NumberPalette.setValue(owner, Integer.parseInt(button.getText()));
    }
    NumberPalette.setSelectedLabel(owner, button);
    NumberPalette.notifySelection(owner);
    owner.setVisible(false);
  }
}
