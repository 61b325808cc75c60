package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionListener implements ActionListener {
    final ChartSettingsDialog owner;

    ToolbarActionListener(ChartSettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        ChartSettingsDialog.forwardSecondComboChanged(this.owner, event);
    }
}
