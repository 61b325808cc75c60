package seldanor;

/**
 * Pairs a position index with the target {@link SaxHandler}.
 */
public class Slot {

    /** The position index of this slot. */
    private final int index;

    /** The target {@link SaxHandler}. */
    private final SaxHandler target;

    protected Slot(int index, SaxHandler target) {
        this.index = index;
        this.target = target;
    }

    /** @return the position index of this slot */
    protected int getIndex() {
        return this.index;
    }

    /** @return the target {@link SaxHandler} */
    protected SaxHandler getTarget() {
        return this.target;
    }

}
