/*
 * Hands every action event to the static MainWindow2.onAction, passing the window given at
 * construction as the first argument.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindow2WindCalculatorListener implements ActionListener {
    final MainWindow2 owner;

    MainWindow2WindCalculatorListener(MainWindow2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        MainWindow2.onAction(this.owner, event);
    }
}
