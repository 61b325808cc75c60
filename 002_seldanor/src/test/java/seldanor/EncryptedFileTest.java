/*
 * Writes four enciphered 8-byte blocks to a temporary file and reads them back through
 * CipherFileInputStream with a 16-byte key, expecting all the plain bytes from a single read.
 */
package seldanor;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EncryptedFileTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Turns an even number of hex digits into bytes. The "10" prefix keeps leading zero digits and
     * a positive sign, and the one byte it adds is then dropped: "00ff" gives 0x1000ff, which is
     * {0x10, 0x00, 0xff}, and the method returns {0x00, 0xff}.
     */
    static byte[] hex(String digits) {
        byte[] bytes = new BigInteger("10" + digits, 16).toByteArray();
        return java.util.Arrays.copyOfRange(bytes, 1, bytes.length);
    }

    /** Blocks enciphered with XTEA (32 cycles) under a published test key read back as their plain text. */
    @Test
    public void xteaEncryptedFileReadsAsItsPlainText() throws Exception {
        File file = folder.newFile("jumps.enc");
        Files.write(file.toPath(), hex("8c67155b2ef91ead1ff9a0261ac642641ff9a0261ac642648c67155b2ef91ead"));
        byte[] plain = new byte[32];
        try (CipherFileInputStream in = new CipherFileInputStream(file.getPath(), hex("0123456712345678234567893456789a"))) {
            assertEquals(32, in.read(plain));
        }
        // Signum 1 reads the bytes as unsigned, and %064x pads with zeros so leading zero bytes
        // still show.
        assertEquals("0102030405060708000000000000000000000000000000000102030405060708",
                String.format("%064x", new BigInteger(1, plain)));
    }
}
