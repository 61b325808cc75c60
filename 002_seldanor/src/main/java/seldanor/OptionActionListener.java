/*
 * Routes every action event to MainWindow2.handleOptionAction, passing along the window this
 * listener was constructed with.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionActionListener implements ActionListener {

    final MainWindow2 owner;

    OptionActionListener(MainWindow2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        MainWindow2.handleOptionAction(owner, e);
    }
}
