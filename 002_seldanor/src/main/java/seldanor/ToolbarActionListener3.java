package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionListener3 implements ActionListener {

    final MovieFrame owner;

    ToolbarActionListener3(MovieFrame mainFrame) {
        this.owner = mainFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        MovieFrame.dispatchClear(owner, e);
    }
}
