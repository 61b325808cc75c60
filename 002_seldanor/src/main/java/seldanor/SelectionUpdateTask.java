package seldanor;

import java.util.Arrays;
import java.util.logging.Logger;

class SelectionUpdateTask implements Runnable {
    final TableSelectionHandler host;
    private static final String[] strings = {decode(""), decode("\u001c\u0034\u005b\u004c\u0032\u001b\u0034\u0053\u0063\u0024\u0002\u0021"), decode(""), decode("\u001c\u0034\u005b\u004c\u0032\u001b\u0038\u0058\u0047\u0012\u0000\u0024\u0059\u005d")}; // [1] "selectedJump", [3] "selectionCount"

    SelectionUpdateTask(TableSelectionHandler host) {
        this.host = host;
    }

    public void run() {
        if (host.panel.selectionModel.isSelectionEmpty()) {
            JumpTableSelection.selectedRows = new int[]{-1};
            JumpTableSelection.selectedEntries = new Entry[]{null};
            ActionHost.extendedAction.setEnabled(false);
            ActionHost.editAction.setEnabled(false);
            ActionHost.deleteAction.setEnabled(false);
            ActionHost.signAction.setEnabled(false);
            ActionHost.detailsAction.setEnabled(false);
            ActionHost.profileAction.setEnabled(false);
            ActionHost.windProfileAction.setEnabled(false);
            ActionHost.batchSignAction.setEnabled(false);
            ActionHost.batchWindAction.setEnabled(false);
        } else if (!host.panel.isUpdating()) {
            // while the panel is updating, the previous selection is reported again
            JumpTableSelection.selectedRows = ColumnTablePanel.getInstance().getTable().getSelectedRows();
            JumpTableSelection.selectedEntries = Registry.getInstance().getJumps(JumpTableSelection.selectedRows);
            ActionHost.extendedAction.setEnabled(BuildFlags.extendedFeatures && JumpTableSelection.selectedRows.length == 1);
            ActionHost.editAction.setEnabled(JumpTableSelection.selectedRows.length == 1);
            ActionHost.deleteAction.setEnabled(true);
            ActionHost.signAction.setEnabled(JumpTableSelection.selectedRows.length == 1 ? !JumpTableSelection.selectedEntries[0].hasSignatureData() : false);
            ActionHost.detailsAction.setEnabled(JumpTableSelection.selectedRows.length == 1 ? Registry.getInstance().isEditable() : false);
            ActionHost.profileAction.setEnabled(JumpTableSelection.selectedRows.length == 1 ? JumpTableSelection.selectedEntries[0].getProfile() != null : false);
            ActionHost.windProfileAction.setEnabled(JumpTableSelection.selectedRows.length == 1 ? JumpTableSelection.selectedEntries[0].getProfile() instanceof WindProfile : false);
            ActionHost.batchSignAction.setEnabled(false);
            ActionHost.batchWindAction.setEnabled(false);
            ActionHost.compareAction.setEnabled(false);
            Entry[] tmp = JumpTableSelection.selectedEntries;
            int len = tmp.length;
            for (int i = 0; i < len; i++) {
                Entry e = tmp[i];
                if (!e.hasSignatureData()) {
                    ActionHost.batchSignAction.setEnabled(true);
                }
                if (e.getProfile() instanceof WindProfile) {
                    ActionHost.batchWindAction.setEnabled(true);
                }
            }
        }
        PropertyBroker.getInstance().firePropertyChange(this, strings[3], JumpTableSelection.selectedRows.length);
        Logger logger = AppLogger.getLogger();
        String message;
        if (JumpTableSelection.selectedRows.length > 1) {
            message = strings[2];
        } else {
            message = strings[0] + Arrays.toString(JumpTableSelection.selectedRows);
        }
        logger.fine(message);
        PropertyBroker.getInstance().firePropertyChange(this, strings[1], JumpTableSelection.selectedEntries[0]);
    }

    // strings are stored XOR-encoded
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 111;
                    break;
                case 1:
                    key = 81;
                    break;
                case 2:
                    key = 55;
                    break;
                case 3:
                    key = 41;
                    break;
                default:
                    key = 81;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars).intern();
    }
}
