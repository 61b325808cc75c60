package seldanor;

/**
 * The rows selected in the jump table and their jumps.
 */
class RecordListController {

    static int[] selectedRows = {-1};
    static Entry[] selectedEntries = {null};
}
