package seldanor;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ToolTipManager;

/**
 * Класс обработчика событий мыши выполняет действия в ответ на нажатие кнопок мыши над указанным
 * элементом формы приложения.
 */
class ChartMouseListener extends MouseAdapter {

	/** Ссылка на родительский класс приложения. */
	final ChartModel owner;

	// Сохраняет ссылку на владельца
	ChartMouseListener ( ChartModel owner ) {
		super ();
		this.owner = owner;
	}

	// Обрабатывает событие выхода указателя мыши за границы указанного элемента формы приложения
	public void mouseExited ( MouseEvent e ) {

		// Puts back the delays read when ChartModel was loaded, undoing mouseEntered.
		ToolTipManager.sharedInstance ().setInitialDelay ( ChartModel.savedInitialDelay );
		ToolTipManager.sharedInstance ().setReshowDelay ( ChartModel.savedReshowDelay );
		ToolTipManager.sharedInstance ().setDismissDelay ( ChartModel.savedDismissDelay );
		owner.setCursor ( null );
	}

	// Обрабатывает событие появления указателем мыши указанного элемента экрана приложения
	public void mouseEntered ( MouseEvent e ) {

		owner.setCursor ( Cursor.getPredefinedCursor ( Cursor.CROSSHAIR_CURSOR ) );
		// Tooltips show at once and stay for as long as the pointer is over the chart.
		ToolTipManager.sharedInstance ().setInitialDelay ( 0 );
		ToolTipManager.sharedInstance ().setReshowDelay ( 0 );
		ToolTipManager.sharedInstance ().setDismissDelay ( Integer.MAX_VALUE );
	}

	// Обрабатывает двойной щелчок: выводит главное окно на передний план, иначе нажимает кнопку главного окна
	public void mouseClicked ( MouseEvent e ) {

		// Only double clicks act here; single clicks are handled by ChartModel.
		if ( e.getClickCount () != 2 ) {
			return;
		}

		// Nothing happens when this chart is the main window's own.
		if ( !ChartModel.isActive ( owner ) ) {

			MainWindow2 window = MainWindow2.getInstance ();
			if ( window != null ) {
				window = MainWindow2.getInstance ();
				if ( window.isShowing () ) {
					// Clears only the iconified bit, so a maximised window comes back maximised.
					MainWindow2.getInstance ().setExtendedState ( MainWindow2.getInstance ().getExtendedState () & ~java.awt.Frame.ICONIFIED );
					window = MainWindow2.getInstance ();
					window.toFront ();
					return;
				}
			}
			// With the main window missing or hidden, its open button is clicked instead.
			AppContext.getInstance ().openWindowButton.doClick ();
		}
	}
}
