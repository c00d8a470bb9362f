package tls;

import java.io.IOException;
import java.io.InputStream;

//not synchronized
//does NOT call the parent close()
public class WindowedInputStream
extends InputStream
implements ReadSource
{
	// Input
	public SlidingWindow window;

	/**
	 * bytesRead counts every byte taken from the source, including bytes that readBytes takes one
	 * at a time.
	 */
	public int lastRead;
	public byte[] inputBuffer;
	public boolean closed;
	public long bytesRead = 0;

	public int checksumSize = 0;

	public Checksum checksum = null;

	public byte singleByte[] = new byte[1];

	public InputStream source;

	/** Should the inner stream be closed when we are? */
	public boolean closeUnderlying = false;

	/**
	 * When set, read returns 0 if a fill produced no bytes, instead of looping.
	 */
	public boolean allowZeroRead = false;
	public boolean tolerateEmptyRead = false;

	public WindowedInputStream(InputStream is) {
		source = is;
		window = new SlidingWindow();
		lastRead = 0;
		inputBuffer = new byte[4096];
		closed = false;
	}

	@Override
	public int available() throws IOException {
		if (closed)
			throw new IOException(TextTable.streamText(0, 32, 1));
		if (window.isEof())
			return 0;
		// Returns 1 whenever more data may follow, not the number of bytes buffered.
		return 1;
	}

	/** Does not call super.close() */
	@Override
	public void close() throws IOException {
		if (closed)
			return;

		// The checksum length is checked only when both a size and a checksum are set. A mismatch
		// throws before closed is set, so a later close runs the check again.
		if (checksumSize != 0 && checksum != null) {
			if (checksumSize != checksum.length())
				throw new CryptoException(127,
						TextTable.streamText(32, 30, 89));
		}

		if (window.isEof())
			onClose();

		if (closeUnderlying)
			source.close();
		closed = true;
	}

	/** Called by the close() method i.f.f. window.isEof(). */
	public void onClose() throws IOException {
	}

	/**
	 * Masking keeps byte 0xFF as 255, so it is never mistaken for -1.
	 */
	@Override
	public int read() throws IOException {
		if (read(singleByte, 0, 1) > 0)
			return singleByte[0] & 0xff;
		return -1;
	}

	public int fillBuffer() throws IOException {
		// Read into window
		lastRead = source.read(inputBuffer, 0, inputBuffer.length);
		if (lastRead > 0)
			bytesRead += lastRead;
		// With tolerateEmptyRead, both 0 and end of stream return 0, and the window is not
		// finished.
		if (tolerateEmptyRead && lastRead <= 0)
			return 0;
		if (lastRead < 0) {
			// The window is finished, so a later window.isEof() reports the end.
			window.finish();
			return lastRead;
		}
		if (lastRead > -1) {
			window.write(inputBuffer, 0, lastRead);
		}
		return lastRead;
	}

	/** Reads a little-endian integer of the given length from the buffer. */
	public int readInt(byte[] buf, int off, int length) throws IOException {
		// Little-endian: bytes {0x34, 0x12} with length 2 give 0x1234. Four bytes with the top bit
		// set give a negative result.
		int result = 0;
		for (int i = length - 1; i >= 0; i--)
			result = (result << 8) + (buf[i + off] & 0xff);
		return result;
	}

	public byte[] readBytes (int length) throws CryptoException {
		byte[] out = new byte[length];
		int rl = length>window.available() ? window.available() :
			length;
		byte[] eq = new byte[rl];
		window.buffer.prepare();
		window.buffer.read(eq, 0, rl);
		System.arraycopy(eq,0,out,0,rl);
		// Bytes the window lacks come straight from the source, one at a time. They bypass the
		// window and the checksum. End of stream or an IOException becomes error 127.
		if(rl<length) {
			while(rl<length) {
				int nb;
				try {
					nb = source.read();
					bytesRead++;
					if(nb==-1) {
						throw new CryptoException
						(127,
								TextTable.streamText(201, 34, 119));
					} else out[rl++] = (byte)nb;
				} catch(IOException e) {
					throw new CryptoException
					(127,
							TextTable.streamText(235, 34, 86));
				}
			}
		}
		return out;
	}

	/**
	 * Read a block of data.
	 *
	 * @param b The byte[] into which the data should be written.
	 * @param off Where the data should be placed in the array.
	 * @param len The maximum number of bytes to read
	 * @return The actual number of bytes read, or <code>-1</code> to indicate
	 * the end of the stream.
	 */
	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		if (closed)
			throw new IOException(TextTable.streamText(62, 32, 15));
		if (off < 0 || off + len > b.length)
			throw new ArrayIndexOutOfBoundsException(TextTable.streamText(94, 26, 120));

		// Returns -1 only once the window is empty and at its end. A window that can neither
		// supply nor accept data is error 199.
		int adv = 0;
		while (true) {
			adv = window.read(b, off, len);
			if (checksum != null)
				checksum.update(b, off, adv);
			if (adv > 0)
				break;
			if (window.isEof())
				return -1;
			if (!window.buffer.canFill())
				throw new CryptoException(199,
						TextTable.streamText(120, 15, 104));
			try {
				int readSize = fillBuffer();
				if (readSize == 0 && allowZeroRead)
					return 0;
			} catch (CryptoException ce) {
				if (adv > 0)
					return adv;
				throw ce;
			}
		}
		return adv;
	}

	/**
	 * Skipped bytes go through read, so the checksum still sees them. Stops early at the end and
	 * returns the count actually skipped.
	 */
	@Override
	public long skip(long bytes) throws IOException {
		byte[] b;
		long chunk = 1000;
		b = new byte[(int) chunk];
		long n = bytes;
		while (n != 0) {
			chunk = n > chunk ? chunk : n;
			int count = read(b, 0, (int) chunk);
			if (count <= 0)
				break;
			n -= count;
		}
		return bytes - n;
	}

	public WindowedInputStream(
			InputStream is,
			SlidingWindow win,
			int bufSize) {
		source = is;
		window = win;
		lastRead = 0;
		inputBuffer = new byte[bufSize];
		checksumSize = 0;
		closed = false;
	}
}
