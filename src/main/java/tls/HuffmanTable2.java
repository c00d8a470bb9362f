package tls;

/**
 * A Huffman code table built from symbol frequencies.
 */
public class HuffmanTable2 {
public byte maxCodeLength = 15;

public BitWriter output = null;

public short frequencies[];
public short codes[];
public byte codeLengths[];

public static byte bitReverseTable[] = new byte[16];
static {
	// Construct bit reverse table
	bitReverseTable[0] = 0;
	// Table of 4-bit reversals. Adding bit 2, 3 or both to an index sets bit 1, 0 or both in its
	// reversal: [5] = [1] + 2 = 10 (0101 to 1010).
	bitReverseTable[1] = 8;
	bitReverseTable[2] = 4;
	bitReverseTable[3] = 12;

	for (int i = 0; i < 4; i++) {
		bitReverseTable[i + 4] = (byte) ((bitReverseTable[i] + 2) & 0xF);
		bitReverseTable[i + 8] = (byte) ((bitReverseTable[i] + 1) & 0xF);
		bitReverseTable[i + 12] = (byte) ((bitReverseTable[i] + 3) & 0xF);
	}
}

public HuffmanTable2(int numTypeForValues, int maxCodeLen) {
	maxCodeLength = (byte) maxCodeLen;
	frequencies = new short[numTypeForValues];
	codes = new short[numTypeForValues];
	codeLengths = new byte[numTypeForValues];

	for (int i = 0; i < numTypeForValues; i++) {
		frequencies[i] = 0;
		codes[i] = 0;
		codeLengths[i] = 0;
	}
}

/**
 * Reverses the bits of a 16 bit word.
 *
 * @param bitString
 *          The bit string, must be no more than 16 bits.
 * @return The bit string reversed
 */
public static short reverseBits(int bitString) throws RuntimeException {
	// Reverses nibble by nibble: 0x0001 gives 0x8000, which is negative as a short. The top nibble
	// is not masked, so the input must be 0 to 0xFFFF.
	return (short) ((bitReverseTable[bitString & 0xF] << 12) |
			(bitReverseTable[(bitString >> 4) & 0xF] << 8) |
			(bitReverseTable[(bitString >> 8) & 0xF] << 4) |
			bitReverseTable[bitString >> 12]);
}


/**
 * Builds the code lengths. If the tree cannot be built, the first used
 * symbol (or symbol 0) gets a code length of 1.
 *
 *
 * @see #buildTree
 */
public void buildCodeLengths() throws CryptoException
{
	try {
		buildTree(frequencies).assignDepths(codeLengths,0);
		short blCnt[] = limitCodeLengths(codeLengths);
		assignCodes(codeLengths, blCnt);
	} catch(CryptoException ce) {
		// Only error 132 is handled here. The first symbol with a nonzero frequency, or symbol 0,
		// gets length 1, and codes are left unassigned.
		if(ce.code!=132) throw ce;
		int i = 0;
		while(i<frequencies.length&&frequencies[i]==0) i++;
		if(i!=frequencies.length) codeLengths[i] = 1;
		else codeLengths[0] = 1;
	}
}

/**
 * One past the last symbol with a nonzero length, never less than 1. Lengths {2, 0, 3, 0} give 3.
 */
public int countUsedCodes() {
	int i = codeLengths.length - 1;
	while (codeLengths[i] == 0 && i > 0) {
		i--;
	}
	return (i + 1);
}

/**
 * Write the given symbol.
 *
 * @param symbol
 *          The symbol to write.
 */
public void writeCode(int symbol) {
	// The codes were stored bit-reversed by assignCodes.
	output.writeBits(codes[symbol], codeLengths[symbol]);
}

/**
 * Build a huffman tree for the supplied symbol frequencies.
 *
 * @param freqs
 *          An array containing the symbol frequencies.
 * @return The root node of the tree
 */
public final Node buildTree(short[] freqs) throws CryptoException {
	NodeQueue pq = new NodeQueue(freqs, freqs.length);

	// Since each symbol will produce something in the priority queue
	// then we must make 1 less combination than there are items in the queue

	while (pq.size > 1) {
		Node left = pq.poll();
		Node right = pq.poll();
		Node combined = new Node(left, right);

		int size = pq.size;
		if (size == pq.heap.length)  throw new CryptoException(199, TextTable.huffmanText(54, 14, 85));

		// Put it at the end of the heap and sift it up
		pq.size = size + 1;
		size = pq.size - 1;
		int parent = (size - 1) / 2;
		while ((size > 0) && (pq.heap[parent].weight > combined.weight)) {
			pq.heap[size] = pq.heap[parent];
			size = parent;
			parent = (size - 1) / 2;
		}
		pq.heap[size] = combined;
	}

	return pq.poll();

}

/**
 * Limits the code lengths to the maximum bit length and then gives the
 * lengths to the symbols in order of frequency.
 *
 * @param codeLengths
 *          The codeLenghts array to limit
 * @return Returns the number of elements at each bit length.
 */
public final short[] limitCodeLengths(byte[] codeLengths)
throws CryptoException
{
	// Level whose overlong codes are being folded
	int CurNode;

	// Level a node is moved down from
	int Iter;

	// This array maintains the count of the number of node at each
	// bit level.
	short BitLengthCount[];

	// Nodes carried up from the deeper levels
	int XTraBits;

	// Number of codes at each length above the maximum
	byte DepthTable[] = new byte[maxCodeLength + 100];
	for (int i = 0; i < maxCodeLength + 100; i++) {
		DepthTable[i] = 0;
	}

	// Space that still has to be freed at the shorter levels
	int Budget;

	BitLengthCount = new short[maxCodeLength + 1];
	for (int i = 0; i <= maxCodeLength; i++) {
		BitLengthCount[i] = 0;
	}

	boolean moveExtraBits = false;
	for (int i = 0; i < codeLengths.length; i++) {
		// Overlong lengths are clamped to the maximum and counted by their depth in DepthTable. At
		// most maxCodeLength + 99 is allowed.
		if (codeLengths[i] > maxCodeLength) {
			moveExtraBits = true;
			DepthTable[(codeLengths[i])]++;
			// no nodes over the maximum length
			codeLengths[i] = (byte) maxCodeLength;
		}
		BitLengthCount[(codeLengths[i])]++;
	}
	if (!moveExtraBits) return BitLengthCount;

	// Fold the overlong codes up to the maximum length
	XTraBits = 0;
	Budget = 0;
	// From the deepest level up, each level passes half its nodes upward. An odd carry cannot pair
	// and is error 199.
	for (CurNode = maxCodeLength + 100 - 1; CurNode >= maxCodeLength + 1; CurNode--) {
		if (XTraBits % 2 != 0) throw new CryptoException(199, TextTable.huffmanText(92, 16, 82));
		int half = XTraBits / 2;
		Budget += DepthTable[CurNode] + half;
		XTraBits = half + DepthTable[CurNode];
	}

	// Move nodes down from the shorter levels until the budget is used up
	Iter = maxCodeLength;
	while (true) {
		Iter--;
		if (BitLengthCount[Iter] == 0) continue;
		int NextLevel;
		while (true) {
			BitLengthCount[Iter]--;
			NextLevel = Iter + 1;
			BitLengthCount[NextLevel]++;
			// Moving a node one level down frees 2^(maxCodeLength - Iter) of space at the maximum
			// length.
			Budget -= 1 << (maxCodeLength - Iter);
			if (Budget <= 0 || NextLevel >= maxCodeLength) break;
			Iter = NextLevel;
		}
		if (Budget <= 0) {
			if (Budget < 0) {
				// give back the space freed too much
				short Shift = (short) (Budget / 2);
				BitLengthCount[maxCodeLength] += Shift;
				BitLengthCount[maxCodeLength - 1] -= Shift;
			}
			//now we've got to put the codes in their right lengths
			try {
				NodeQueue pq = new NodeQueue(frequencies,frequencies.length);
				// Lengths are handed out longest first, in queue order, so the lightest symbols
				// get the longest codes. If the queue runs dry, error 132 becomes 199.
				for (Iter = maxCodeLength; Iter >= 1; Iter--) {
					for (int i = 0; i < BitLengthCount[Iter]; i++) {
						codeLengths[pq.poll().symbol] = (byte) Iter;
					}
				}
				return BitLengthCount;
			} catch(CryptoException ce) {
				if(ce.code==132) {
					throw new CryptoException(199,TextTable.huffmanText(68,24,41));
				}
				throw ce;
			}
		}
		Iter = NextLevel;
	}
}

/**
 * Assigns codes to the codeLengths.
 *
 * @param codeLengths the original code lengths
 * @param blCnt the Number of each codeLengnth
 */
public final void assignCodes(byte[] codeLengths, short[] blCnt) throws CryptoException
{
	// Count 0 holds unused symbols and must not take code space.
	blCnt[0] = 0;
	int[] nextCode = new int[maxCodeLength + 1];
	int Tally = 0;
	for (int bits = 1; bits <= maxCodeLength; bits++) {
		nextCode[bits] = Tally;
		Tally += blCnt[bits] << (16 - bits);
	}
	// Codes are left-aligned in 16 bits, so a complete code sums to exactly 65536. Lengths 1, 2, 2
	// give 32768 + 2 * 16384.
	if (Tally != 65536) {
		throw new CryptoException(199, TextTable.huffmanText(108, 19, 67));
	}
	for (int i = 0; i < codeLengths.length; i++) {
		if (codeLengths[i] != 0) {
			// Codes go out in symbol order within each length. Reversing moves a code of length L
			// into the low L bits, with its first bit in bit 0.
			codes[i] = reverseBits(nextCode[codeLengths[i]]);
			nextCode[codeLengths[i]] += 1 << (16 - codeLengths[i]);
		}
	}
}
}
