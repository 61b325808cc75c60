/*
 * Action listener that hands each event and its owning SettingsDialog3 to the static handleAction,
 * the same method the value combo listener calls.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Класс обработчика событий действия. Передаёт событие родительскому диалогу.
 */
class SettingsDialog3SecondComboListener implements ActionListener {

  final SettingsDialog3    owner;

  SettingsDialog3SecondComboListener (SettingsDialog3 owner) { this.owner = owner; }

  public void actionPerformed (ActionEvent e) { SettingsDialog3.handleAction (owner, e); }
}
