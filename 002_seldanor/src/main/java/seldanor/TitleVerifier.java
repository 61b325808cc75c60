/*
 * Rechecks the license whenever a watched property changes. Unless AppConfig.active is set, it
 * skips all checks when the application title already ends with titleSuffix, and otherwise
 * re-initialises the shared Signature with SignatureVerifier's public key and feeds it the license
 * text bytes in the platform default charset. The signature bytes come from Base64-decoding the
 * license path field; any failure marks both Registry and AppContext as unlicensed and refreshes
 * the context.
 */
package seldanor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class TitleVerifier implements PropertyChangeListener {

    public void propertyChange(PropertyChangeEvent propertychangeevent) {
        boolean active = AppConfig.active;
        if (!active) {
            if (AppContext.getInstance().getTitle() != null
                    && AppContext.getInstance().getTitle().endsWith(titleSuffix)) {
                return;
            }
        }
        try {
            if (!active) {
                SignatureVerifier.signature.initVerify(SignatureVerifier.publicKey);
                SignatureVerifier.signature.update(Settings2.getInstance().license.text.getBytes());
            }
            // A false result is turned into an exception so that a mismatch and any thrown error,
            // such as bad Base64 or a missing license, share the same catch path.
            if (!SignatureVerifier.signature.verify(Base64Codec.decode(Settings2.getInstance().license.path))) {
                throw new Exception();
            }
        } catch (Exception exception) {
            Registry.getInstance().setLicensed(false);
            AppContext.getInstance().setLicensed(false);
            AppContext.getInstance().refresh();
        }
    }

    private static final String titleSuffix;

    // Decodes the XOR-encoded title suffix
    static {
        String s = "\u0073\u0034\u0029\u007d\u007a\u003a\u007f\u0039\u007d\u0065\u0036\u0078\u0075".intern(); //  (unlicensed)
        char ac[] = s.toCharArray();
        int i = ac.length;
        int j = 0;
        char ac1[] = ac;
        char ac2[] = ac1;
        // Each character is XORed with a key picked by its index modulo 5.
        while (j < i) {
            char c = ac2[j];
            int k = 0;
            switch (j % 5) {
            case 0:
                k = 83;
                break;

            case 1:
                k = 28;
                break;

            case 2:
                k = 92;
                break;

            case 3:
                k = 19;
                break;

            default:
                k = 22;
                break;
            }
            ac2[j++] = (char) (c ^ k);
        }
        titleSuffix = (new String(ac1)).intern();
    }
}
