package seldanor;

import java.awt.event.FocusEvent;

final class FocusGainHandler extends FocusAdapterStub {

    final ItemSelectionModel owner;

    FocusGainHandler(ItemSelectionModel owner) {
        this.owner = owner;
    }


    public void focusGained(FocusEvent e) {
        owner.moveCaretToEnd();
    }
}
