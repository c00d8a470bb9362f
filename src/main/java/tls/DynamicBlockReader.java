package tls;

public class DynamicBlockReader {
	public int phase;
	public int codeLengthCount;
	public int literalCount;
	public int distanceCount;
	public int pos, symbol, decodeState;
	public byte[] codeLengthBuf, lengths;
	public byte[] literalLengths, distanceLengths;
	public HuffmanTable treeDecoder;
	
	// order in which the code length alphabet's lengths are stored
	public static  int[] CODE_ORDER = new int[19];

	public DynamicBlockReader() {
		CODE_ORDER = new int[] {
				16, 17, 18, 0, 8, 7, 9, 6, 10, 5, 11, 4, 12, 3, 13, 2, 14, 1, 15 };
		phase = 0;
	}
	
	/**
	 * decodeState 6 means a new symbol is needed. 7 means the symbol is held but its repeat bits
	 * are still unread, so a retry after running out of bits reads only those.
	 */
	public boolean decodeSymbols(BitReader reader, byte[] len, HuffmanTable decoder) 
			throws ArrayIndexOutOfBoundsException {
		while (pos < len.length) {
	        if (decodeState == 6) { // decode the symbol
	        	symbol = decoder.decodeSymbol(reader); 
	        	if (symbol == -1) return false;
	        	decodeState = 7;
	        }
			switch (symbol) {
			case 16: // repeat the previous length 3 to 6 times
				// At pos 0, or when a repeat overruns len, this throws. decodeBlock turns that
				// into a CodecException.
				byte last = len[pos - 1];
				int repeat = 3 + reader.nextBits(2);
				// nextBits gives -1 when bits run out, so a repeat of 3 + -1 = 2 signals there is
				// no more input.
				if (repeat == 2) return false;
				decodeState = 6;
				for (int i = 0; i < repeat; i++) len[pos++] = last;
				break;
			case 17: // repeat zero code 3 to 10 times
				repeat = 3 + reader.nextBits(3);
				if (repeat == 2) return false;
				decodeState = 6;
				for (int i = 0; i < repeat; i++) len[pos++] = 0;
				break;
			case 18: // repeat zero code 11 to 138 times
				repeat = 11 + reader.nextBits(7);
				if (repeat == 10) return false;
				decodeState = 6;
				for (int i = 0; i < repeat; i++) len[pos++] = 0;
				break;
			default:
				len[pos++] = (byte) symbol;
				decodeState = 6;
			}
		}
		return true;
	}
	
	public boolean decodeBlock(BitReader reader) throws CodecException {
		try {
			int s;
			// The cases fall through on purpose. phase records the step reached, so a call that
			// returns false resumes there.
			switch(phase) { 
			case 0:
				s = reader.readBits(5); // Read literal count
				if (s == -1) return false;
				// For example, a 5-bit value of 29 gives 286 literal codes. Distances add 1 (29
				// gives 30) and code lengths add 4 (15 gives 19).
				literalCount = s + 257;
				phase = 1;
			case 1:
				s = reader.readBits(5); // Read distance count
				if (s == -1) return false;
				distanceCount = s + 1;
				phase = 2;
				lengths = new byte[literalCount + distanceCount];
			case 2:
				s = reader.readBits(4); // Read code length count
				if (s == -1) return false;
				codeLengthCount = s + 4;
				// Always 19 entries, so codes not sent keep length 0.
				codeLengthBuf = new byte[19];
		        pos = s = 0;
		        phase = 3;
			case 3:
		        while (pos < codeLengthCount) { // read in code lengths for code length alphabet 
		        	s = reader.nextBits(3);
		        	if (s == -1) return false;
		        	codeLengthBuf[CODE_ORDER[pos++]] = (byte) s; // store into codeLengthBuf
		        }
		        treeDecoder = new HuffmanTable(codeLengthBuf); // construct code length tree
		        pos = 0; 
		        phase = 4; 		//move to case 4
		        decodeState = 6;
		        // 'fall through' after initialization 
			case 4: // decode the literal and distance code lengths
		        if (!decodeSymbols(reader, lengths, treeDecoder)) return false;
				// Copy lengths into two arrays: literal and distance lengths
		        literalLengths = new byte[literalCount];
		        distanceLengths = new byte[distanceCount];
				System.arraycopy(lengths, 0, literalLengths, 0, literalLengths.length);
				System.arraycopy(lengths, literalLengths.length, distanceLengths, 0, distanceLengths.length);
	           return true;
		}
		} catch (Exception ee) {
			if (ee instanceof CodecException) throw (CodecException)ee;
			throw new CodecException(101, 
					StringUnscrambler.unscramble("Fpsou&lj+l`dj.eirvtb", 0, 20, 23));
		}
		return true;
	}
}
