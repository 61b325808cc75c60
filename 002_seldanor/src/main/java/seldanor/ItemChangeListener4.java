package seldanor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemChangeListener4 implements ItemListener {

    final ChartSettingsDialog owner;

    ItemChangeListener4(ChartSettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        ChartSettingsDialog.forwardPieToggled(owner, e);
    }
}
