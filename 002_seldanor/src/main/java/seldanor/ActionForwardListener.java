package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Класс обработчика событий. Передаёт событие действия контроллеру.
 */
class ActionForwardListener implements ActionListener {

	// Ссылка на родительский класс для доступа к данным контроллера
	final ActionController2 owner;

	// Инициализация полей объекта
	ActionForwardListener ( ActionController2 owner ) {
		this.owner = owner;
	}

	// Действие в ответ на появление соответствующего события
	public void actionPerformed ( ActionEvent e ) {
		ActionController2.onAction ( owner, e );
	}
}
