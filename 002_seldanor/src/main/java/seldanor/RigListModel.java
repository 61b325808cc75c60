package seldanor;

import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/** The player profile's rigs as they are now, to choose a jump's rig from in the jump table. */
class RigListModel extends AbstractListModel<Object> implements ComboBoxModel<Object> {

    private static final long serialVersionUID = 1L;

    private Object selected;

    private static List<JumpRecord> rigs() {
        return PlayerProfile.getInstance().getEquipments().getEquipments();
    }

    @Override
    public int getSize() {
        return rigs().size();
    }

    @Override
    public Object getElementAt(int index) {
        return rigs().get(index);
    }

    @Override
    public void setSelectedItem(Object item) {
        selected = item;
        fireContentsChanged(this, -1, -1);
    }

    @Override
    public Object getSelectedItem() {
        return selected;
    }
}
