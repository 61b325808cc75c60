package seldanor;

/**
 * Pairs a position index with the target {@link ElementHandler}.
 */
public class Slot {

    /** The position index of this slot. */
    private final int index;

    /** The target {@link ElementHandler}. */
    private final ElementHandler target;

    protected Slot(int index, ElementHandler target) {
        this.index = index;
        this.target = target;
    }

    /** @return the position index of this slot */
    protected int getIndex() {
        return this.index;
    }

    /** @return the target {@link ElementHandler} */
    protected ElementHandler getTarget() {
        return this.target;
    }

}
