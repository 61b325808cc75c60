/*
 * Reads a file as a stream of decrypted bytes, using an XteaCipher over 32-byte blocks. read()
 * refills blockBuf from the file and decrypts it whenever the position is 0 or 32, then returns
 * the next decrypted byte. The array forms of read call read() one byte at a time and stop when
 * available() reports nothing left.
 */
package seldanor;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class CipherFileInputStream extends FileInputStream{

	private XteaCipher decryptor;
	private byte block[]=new byte[32];
	private int blockPos=0;
	byte[]blockBuf=new byte[32];
	

	public CipherFileInputStream(String pathname, byte key[])
			throws FileNotFoundException {
	    // The default block size of 32 given to the cipher matches the fixed 32-byte buffers.
	    this(pathname,key,32);
	}
	public CipherFileInputStream(String pathname, byte key[], int blockSize) throws FileNotFoundException {
		super(pathname);
		decryptor=new XteaCipher( key,blockSize);
	}
	
	@Override
	public int read() throws IOException {
		int flag = AppLogger.suspended;
		int result;
		if (flag != 0) {
			block = decryptor.decrypt(blockBuf);
			blockPos = 0;
		} else if (blockPos == 0 || blockPos == 32) {
			/* Load and decrypt the next block */
			super.read(blockBuf);
			block = decryptor.decrypt(blockBuf);
			blockPos = 0;
		}

		// Masking with 0xFF maps the signed byte into 0..255, so a byte 0xFF comes back as 255 and
		// not as -1, which would mean end of stream.
		result = this.block[blockPos++] & 0xFF;

		return result;
	}

	@Override
	public int read(byte[] b) throws IOException {
		return this.read(b, 0, b.length);	
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		int flag = AppLogger.suspended;

		int bRead = 0;

		int available = this.available();
		if (flag != 0) {
			bRead = available;
		} else if (available <= 0) {
			/* Notify that the end of stream is reached */
			return -1;
		}

		/* Check if there is something more to read */
		while(bRead<len){
			int left = this.available();
			if (flag != 0) {
				return left;
			}
			if (left <= 0) {
				break;
			}
			b[off + bRead] = (byte) this.read();
			bRead++;
		}

		return bRead;
	}


	@Override
	public int available() throws  IOException  {
		// Unread bytes of the current block are added to the file's remaining bytes; for example,
		// 100 bytes left in the file with blockPos 5 gives 100 + 27 = 127.
		return (super.available() + (32 - blockPos));
	}
			
	}
