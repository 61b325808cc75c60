package seldanor;

/**
 * The rows selected in the jump table and their jumps.
 */
class JumpTableSelection {

    /**
     * Single-slot holders read and written at index 0. They start at -1 and null.
     */
    static int[] selectedRows = {-1};
    static Entry[] selectedEntries = {null};
}
