/*
 * Holds one link of a singly linked chain: an int range from start to end, a payload value, and
 * the following node.
 */
package seldanor;

    class ChainNode {
        int start;
        int end;
        Object value;
        ChainNode next;
        protected ChainNode(final int start,final int end,Object value,ChainNode next) {
            this.start = start;
            this.end = end;
            this.value = value;
            this.next = next;
        }
    }
