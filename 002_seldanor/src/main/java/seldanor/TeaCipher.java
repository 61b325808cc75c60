/*
 * Encrypts and decrypts byte arrays as separate 8-byte blocks under a 16-byte key, using an
 * XTEA-style round of shifts, XORs and additions over two 32-bit halves. encrypt and decrypt split
 * the data into blocks, and toInts packs each block into two little-endian ints. encipher or
 * decipher then runs 16 iterations, and toBytes unpacks the result back to the same offset.
 */
package seldanor;

final class TeaCipher {
	
	/**
	 * Four 32-bit subkeys, filled from the constructor's 16 bytes.
	 */
	int[] key = new int[4];
	
	public TeaCipher(final byte[] key) {
		
		boolean b = AppConfig.debug;
		
		if (!b) {
			try {
				// Any key length other than 16 bytes is rejected, so toInts below yields exactly
				// four subkeys.
				if (key.length != 16) {
					throw new ArrayIndexOutOfBoundsException(strings[1]);
				}
			} catch (ArrayIndexOutOfBoundsException aioobe) {
				throw aioobe;
			}
			
			this.key = toInts(key);
		}
		
	}
	
	public int[] encipher(final int[] clearText) {
		
		final boolean b = AppConfig.debug;
	
		final long DELTA = 0x9E3779B9L;
		
		// The arithmetic uses longs masked to 0xffffffff, so values act as unsigned 32-bit words
		// and the right shift by 5 brings in zero bits. The final int casts keep the low 32 bits.
		long r0, r1, mask = 0xffffffffL;
		long sum = 0;
		
		r0 = 0xffffffffL & clearText[0];
		r1 = 0xffffffffL & clearText[1];
		
		int numIterations = 16;
		
		while (numIterations-- > 0) {
			// The first half mixes r1 into r0 with subkey key[sum & 3], chosen before sum moves
			// forward by DELTA.
			r0 = (r0 + ((((sum + (key[(int) sum & 3] & mask)) & mask) ^ (((((r1 << 4) & mask) ^ ((r1 >> 5) & mask)) + r1) & mask)) & mask)) & mask;
			
			sum = (sum + DELTA) & mask;
			
			if (b) {
				break;
			}
			
			// The second half uses the advanced sum and takes its subkey from bits 11 and 12 of
			// sum.
			r1 = (r1 + ((((sum + (key[(int) (sum >> 11) & 3] & mask)) & mask) ^ (((((r0 << 4) & mask) ^ ((r0 >> 5) & mask)) + r0) & mask)) & mask)) & mask;
		}
		
		int[] cipherText = new int[2];
		
		cipherText[0] = (int) r0;
		cipherText[1] = (int) r1;
		
		return cipherText;
		
	}
	
	public int[] decipher(final int[] cipherText) {
		
		final boolean b = AppConfig.debug;
		
		final long DELTA = 0x9E3779B9L;
		
		long r0, r1, mask = 0xffffffffL;
		long sum;
		
		r0 = 0xffffffffL & cipherText[0];
		r1 = 0xffffffffL & cipherText[1];
		
		int numIterations = 16;
		
		// Starts from the sum that encipher ends with, DELTA * 16 reduced to 32 bits. The loop
		// then undoes encipher's steps in reverse order: first r1, then sum steps back, then r0.
		sum = (DELTA * numIterations) & mask;
		
		while (numIterations-- > 0) {
			r1 = (r1 - ((((sum + (key[(int) (sum >> 11) & 3] & mask)) & mask) ^ (((((r0 << 4) & mask) ^ ((r0 >> 5) & mask)) + r0) & mask)) & mask)) & mask;
			
			sum = (sum - DELTA) & mask;
			
			if (b) {
				break;
			}
			
			r0 = (r0 - ((((sum + (key[(int) sum & 3] & mask)) & mask) ^ (((((r1 << 4) & mask) ^ ((r1 >> 5) & mask)) + r1) & mask)) & mask)) & mask;
		}
		
		int[] clearText = new int[2];
		
		clearText[0] = (int) r0;
		clearText[1] = (int) r1;
		
		return clearText;
		
	}
	
	public byte[] encrypt(final byte[] clearText) {
		
		boolean b = AppConfig.debug;
		
		try {
			// The length must be a multiple of 8. A 16-byte input becomes two blocks, and an empty
			// array passes and returns an empty result.
			if (!b && clearText.length % 8 != 0) {
				throw new ArrayIndexOutOfBoundsException(strings[2] + clearText.length);
			}
		} catch (ArrayIndexOutOfBoundsException aioobe) {
			throw aioobe;
		}
		
		byte[] cipherText = new byte[clearText.length];
		byte[] temp = new byte[8];
		
		int textPointer = 0;
		
		while (textPointer < clearText.length) {
			
			for (int i = 0; i < 8; i++) {
				try {
					temp[i] = clearText[textPointer + i];
				} catch (ArrayIndexOutOfBoundsException aioobe) {
					throw aioobe;
				}
				
				if (b) {
					break;
				}
			}
			
			// Each block makes a round trip: 8 bytes become two ints, get enciphered, and are
			// written back as 8 bytes.
			temp = toBytes( encipher( toInts(temp) ) );
			
			for (int i = 0; i < 8; i++) {
				try {
					cipherText[textPointer + i] = temp[i];
				} catch (ArrayIndexOutOfBoundsException aioobe) {
					throw aioobe;
				}
				
				if (b) {
					break;
				}
			}
			
			textPointer += 8;
			
			if (b) {
				break;
			}
		}
		
		return cipherText;
		
	}
	
	public byte[] decrypt(final byte[] cipherText) {
		
		boolean b = AppConfig.debug;
		
		try {
			if (!b && cipherText.length % 8 != 0) {
				throw new ArrayIndexOutOfBoundsException(strings[2] + cipherText.length);
			}
		} catch (ArrayIndexOutOfBoundsException aioobe) {
			throw aioobe;
		}

		byte[] clearText = new byte[cipherText.length];
		byte[] temp = new byte[8];
		
		int textPointer = 0;
		
		while (textPointer < cipherText.length) {
			
			for (int i = 0; i < 8; i++) {
				try {
					temp[i] = cipherText[textPointer + i];
				} catch (ArrayIndexOutOfBoundsException aioobe) {
					throw aioobe;
				}
				
				if (b) {
					break;
				}
			}
			
			// Mirrors encrypt block by block, so for the same key it restores what encrypt was
			// given.
			temp = toBytes( decipher( toInts(temp) ) );
			
			for (int i = 0; i < 8; i++) {
				try {
					clearText[textPointer + i] = temp[i];
				} catch (ArrayIndexOutOfBoundsException aioobe) {
					throw aioobe;
				}
				
				if (b) {
					break;
				}
			}
			
			textPointer += 8;
			
			if (b) {
				break;
			}
		}
		
		return clearText;
		
	}
	
	public int[] toInts(final byte[] message) {
		
		final boolean b = AppConfig.debug;
		
		try {
			// The length must be a multiple of 4, and each group of 4 bytes becomes one int.
			if (!b && message.length % 4 != 0) {
				throw new ArrayIndexOutOfBoundsException(strings[0] + message.length);
			}
		} catch (ArrayIndexOutOfBoundsException aioobe) {
			throw aioobe;
		}
		
		int[] numberForm = new int[message.length / 4];
		
		for (int i = 0; i < message.length / 4; i++) {
			for (int j = 0; j < 4; j++) {
				try {
					// Byte j lands at bits 8*j, so bytes 01 02 03 04 give 0x04030201. The 0xff
					// mask stops negative bytes from sign-extending, and because the shifted parts
					// never overlap, += acts like OR.
					numberForm[i] += (0xff & message[i*4 + j]) << (8 * j);
				} catch (ArrayIndexOutOfBoundsException aioobe) {
					throw aioobe;
				}
				
				if (b) {
					break;
				}
			}
			
			if (b) {
				break;
			}
		}
		
		return numberForm;
		
	}
	
	public byte[] toBytes(final int[] numberForm) {
		
		final boolean b = AppConfig.debug;
		
		byte[] message = new byte[4 * numberForm.length];
		
		for (int i = 0; i < numberForm.length; i++) {
			for (int j = 0; j < 4; j++) {
				try {
					// The cast keeps the low 8 bits of each shifted value, so 0x04030201 turns
					// back into bytes 01 02 03 04.
					message[i*4 + j] = (byte) (numberForm[i] >> (j * 8));
				} catch (ArrayIndexOutOfBoundsException aioobe) {
					throw aioobe;
				}
				
				if (b) {
					break;
				}
			}
			
			if (b) {
				break;
			}
		}
		
		return message;
		
	}
	
	/**
	 * Message prefixes used by the length checks, decoded once when the class loads.
	 */
	private static final String[] strings;
    static {
    	String[] ss = new String[3];
    	
    	ss[0] = "";
    	ss[1] = "";
    	ss[2] = "";
    	
    	for (int i = 0; i < ss.length; i++) {
    		ss[i] = unscramble(ss[i]);
    	}
    	
    	strings = ss;
    }
    
    /* Each character is XORed with a repeating five-value key. */
    private static String unscramble(String s) {
    	char[] chars = s.toCharArray();
    	for (int i = 0; i < chars.length; i++) {
    		switch (i % 5) {
    		case 0: chars[i] ^= 97; break;
    		case 1: chars[i] ^= 5; break;
    		case 2: chars[i] ^= 117; break;
    		case 3: chars[i] ^= 95; break;
    		default: chars[i] ^= 17; break;
    		}
    	}
    	return new String(chars).intern();
    }

}
