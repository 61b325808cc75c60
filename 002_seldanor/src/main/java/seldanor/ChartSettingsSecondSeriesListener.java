/*
 * Passes each action of the second series combo box to
 * ChartSettingsDialog.forwardSecondComboChanged, together with the settings dialog that owns it.
 */
package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChartSettingsSecondSeriesListener implements ActionListener {
    final ChartSettingsDialog owner;

    ChartSettingsSecondSeriesListener(ChartSettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        ChartSettingsDialog.forwardSecondComboChanged(this.owner, event);
    }
}
