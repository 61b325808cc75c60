package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogActionListener2 implements ActionListener {
    final MainWindow2 owner;

    DialogActionListener2(MainWindow2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        MainWindow2.onAction(this.owner, event);
    }
}
