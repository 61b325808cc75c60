/*
 * Runnable that unregisters a ProgressModel's change listener from the PropertyBroker singleton
 * under a fixed property name, which is decoded once when the class loads.
 */
package seldanor;

class ListenerRemovalTask implements Runnable {
    final ProgressModel owner;
    private static final String propertyName = decode("\u004f\u0023\u005a\u0063\u005b\u005a\"\u0046\u0047\u0048\u0051\u0032\u0050\u0068"); // "progressCancel"

    ListenerRemovalTask(ProgressModel progressModel) {
        this.owner = progressModel;
    }

    public void run() {
        // The listener passed for removal is whatever ProgressModel.getChangeListener returns for
        // the owner at the moment run executes.
        PropertyBroker.getInstance().removeListener(propertyName, ProgressModel.getChangeListener(this.owner));
    }

    // strings are stored XOR-encoded
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 63;
                    break;
                case 1:
                    key = 81;
                    break;
                case 2:
                    key = 53;
                    break;
                case 3:
                    key = 4;
                    break;
                default:
                    key = 41;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars).intern();
    }
}
