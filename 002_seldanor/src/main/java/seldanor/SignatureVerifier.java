package seldanor;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * The licence's signature check: SHA1withRSA over the licence text with the program's licence public key. The key
 * is blank, so it yields no key and no licence verifies.
 */
class SignatureVerifier {

    static Signature signature;
    /** The licence public key; null while there is none. */
    static PublicKey publicKey;

    static {
        try {
            signature = Signature.getInstance("SHA1withRSA");
            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Settings2.getInstance().key));
        } catch (GeneralSecurityException | RuntimeException e) {
            AppLogger.getLogger().info("no licence key: " + e);
        }
    }

    /** Whether the signature is the key's signature of the text. */
    static boolean verify(String text, byte[] signed, byte[] key) throws GeneralSecurityException {
        Signature check = Signature.getInstance("SHA1withRSA");
        check.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key)));
        check.update(text.getBytes());
        return check.verify(signed);
    }
}
