/*
 * Reads and writes ASN.1 tag-length-value encodings, including indefinite-length forms ended by a
 * pair of zero octets. On the read side, a cursor (position, bounded by limit) walks the data
 * array: readHeader decodes one tag and length into the shared tag, length and indefinite fields,
 * and readValue, readInteger, readOid and readBitString consume the contents that follow.
 * skipElements jumps to an element by index and caches where it stopped. scanElement and
 * parseChildren split an element into child parsers without moving the cursor. On the write side,
 * only the no-argument constructor creates the output stream that every write method appends to;
 * startConstructed and closeConstructed bracket containers, and getBytes adds an optional
 * explicit-tag envelope. Decoding errors are thrown as CryptoException, and code 447, used when
 * data runs out, is what hasNext treats as the end.
 */
package nts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

public class DerParser {

    /**
     * Encoded input being read. narrowToValue replaces it with a copy of one element's contents,
     * and parseChildren gives each child its own copy of its element.
     */
    public byte[] data = EmptyBytes.EMPTY;
    /**
     * Read cursor into data. Each read method leaves it just past what it consumed.
     */
    public int position = 0;

    /**
     * Tag octet of the last header read. parseChildren also sets it to the tag of the element it
     * scanned.
     */
    public int tag = 0;
    /**
     * Content length from the last definite-length header. An indefinite header returns before
     * assigning it, so it keeps its previous value then.
     */
    public int length = 0;

    public boolean indefinite = false;
    public boolean parentIndefinite = false;  // copied from the indefinite flag of the enclosing parser
    public boolean endOfContents = false;  // set when the last header read was an end-of-contents octet pair
    /**
     * Tag written around the output by getBytes and writeNode when nonzero. In reading
     * constructors it records the tag of the element the data came from.
     */
    public int explicitTag = 0;

    // state used when encoding
    public ByteArrayOutputStream output = null;
    public DerParser parent = null;
    /**
     * When false, getBytes wraps an explicit tag with an indefinite header even if lengthOffset is
     * zero.
     */
    public boolean definiteLength = true;
    public int lengthOffset = 0;   // offset of an indefinite length field inside the encoded output
    public Vector openOffsets = new Vector();  // offsets of the headers of constructed elements that are still open

    // state used when skipping to an element by index
    public int scanOffset = 0;
    public int scanIndex = 0;
    /**
     * Filled only by parseChildren, and only for a constructed element. It stays null otherwise,
     * which getChildCount reports as zero.
     */
    public Vector children = null;
    /**
     * Exclusive upper bound for readUnsignedByte and hasNext. readValue gives a nested parser the
     * same data array, so the bound can sit before the end of the array.
     */
    public int limit = 0;

    /**
     * Creates a parser over the given encoding.
     *
     * @param data The DER-encoded data to parse
     */
    public DerParser(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    /**
     * Creates a parser over data that carries an explicit tag.
     *
     * @param data        The DER-encoded data to parse
     * @param explicitTag The explicit tag this data was encoded with
     */
    public DerParser(byte[] data, int explicitTag) {
        this.data = data;
        this.explicitTag = explicitTag;
        this.limit = data.length;
    }

    /**
     * Creates a parser for the contents of a container, keeping a link to the parent.
     *
     * @param data The DER-encoded data to parse
     * @param explicitTag The explicit tag this data was encoded with
     * @param parent The parent DerParser that explicitly tagged this DerParser
     */
    public DerParser(byte[] data, int explicitTag, DerParser parent) {
        this.data = data;
        this.explicitTag = explicitTag;
        // readValue builds its nested parser with this constructor. The copied flag tells the
        // nested parser that its elements end with an end-of-contents pair rather than at limit.
        this.parentIndefinite = parent.indefinite;
        this.limit = data.length;
        this.parent = parent;
    }

    public int getChildCount() {
        return this.children == null ? 0 : this.children.size();
    }

    public DerParser getChild(int i) {
        return (DerParser) this.children.get(i);
    }

    /**
     * Linear search that returns the first child whose tag matches, or null. Children exist only
     * after parseChildren has run.
     */
    public DerParser findChild(int tag) {
        for (int depth = 0; depth < this.getChildCount(); depth++)
            if (this.getChild(depth).tag == tag)
                return this.getChild(depth);
        return null;
    }

    /**
     * Builds the whole tree depth first. Each child was created over a copy of just its own
     * element, with position zero, so its parseChildren scans exactly that element.
     */
    public void parseAll() {
        this.parseChildren();
        for (int i = 0; i < getChildCount(); i++)
            getChild(i).parseAll();
    }

    /**
     * The argument goes to skipElements as an element index. The new parser carries the tag of the
     * element that was read.
     */
    public DerParser readNode(int tag) throws CryptoException {
        skipElements(tag);
        return new DerParser(readValue(), this.tag);
    }

    public byte[] readBytes(int tag) throws CryptoException {
        skipElements(tag);
        return readValue();
    }

    /**
     * Note that hasNext restores position, length and tag, but indefinite and endOfContents keep
     * the values from its look-ahead header.
     */
    public boolean isEnd() throws CryptoException {
        return !this.hasNext();
    }

    /**
     * After this, getBytes wraps the output in a SEQUENCE header.
     */
    public void setExplicitSequenceTag() throws CryptoException {
        this.explicitTag = 0x30;
    }

    /**
     * Moves the read position to the start of the element with the given index.
     *
     * @param index index of the element among its siblings
     * @throws CryptoException if a header cannot be decoded
     */
    public void skipElements(int index) throws CryptoException {
        // The cache only moves forward, so asking for an earlier index restarts the scan from
        // offset zero.
        if (index < this.scanIndex) {
            this.scanOffset = 0;
            this.scanIndex = 0;
        }
        this.position = this.scanOffset;
        // Each step reads a header and jumps over its contents. For example, skipElements(2) on a
        // fresh parser reads two headers and leaves position at the third element's header.
        while (this.scanIndex < index) {
            readHeader();
            this.position += this.length;
            this.scanIndex++;
        }
        this.scanOffset = this.position;
    }

    /**
     * Replaces the data of this parser with the value of the next element.
     *
     * @throws CryptoException if the value goes past the available data
     */
    public void narrowToValue() throws CryptoException {
        readHeader();
        // Precondition for the copy: the contents must lie fully inside the array.
        if (this.position + this.length > this.data.length)
            throw new CryptoException(447, StringDecoder.decode(0, 13, 64));
        byte[] value = new byte[this.length];
        System.arraycopy(this.data, this.position, value, 0, this.length);
        // The contents become the whole data. Any index cache and cursor refer to the old array,
        // so they are reset to zero.
        this.data = value;
        this.limit = this.length;
        this.scanIndex = 0;
        this.scanOffset = 0;
        this.position = 0;
    }

    public int readInteger() throws CryptoException {
        readHeader();
        int result = 0;
        // Values wider than four octets are accepted only when every extra leading octet is zero,
        // because just the last four fit in an int.
        if (this.length > 4) {
            for (int i = 0; i < this.length - 4; i++) {
                if (readUnsignedByte() != 0) {
                    throw new CryptoException(446, StringDecoder.decode(13, 15, 111));
                }
            }
        }
        if (this.position >= this.limit)
            throw new CryptoException(447, StringDecoder.decode(302, 13, 33));
        // Sign-extends from the high bit of the first kept octet. For example, 02 02 FF 7F starts
        // from all ones, shifts in FF and then 7F, and returns -129.
        if ((this.data[this.position] & 0x0ff & 0x80) != 0) {
            result = 0xffffffff;  //Negative number
        }
        // Reads at most four octets. Shorter values keep the preset sign bits in the upper
        // positions.
        for (int i = 0; i < Math.min(this.length, 4); i++) {
            result = result << 8;
            result = result | readUnsignedByte();
        }
        return result;
    }

    /**
     * Read a byte as an unsigned value.
     *
     * @return int containing the byte
     * @throws CryptoException if the value goes past the available data
     */
    public int readUnsignedByte() throws CryptoException {
        if (this.position >= this.limit)
            throw new CryptoException(447, StringDecoder.decode(315, 13, 21));
        // The mask turns Java's signed byte into the range 0 to 255.
        return this.data[this.position++] & 0xff;
    }

    /**
     * Peeks at the next header and then puts position, length and tag back, so the call does not
     * consume anything.
     */
    public boolean hasNext() throws CryptoException {
        int position = this.position;
        int length = this.length;
        int tag = this.tag;
        boolean hasMore = true;

        try {
            if (this.position >= this.limit) {
                hasMore = false;
            } else {
                this.readHeader();
                if (this.endOfContents) {
                    hasMore = false;
                } else if (!this.parentIndefinite && this.position + this.length - 1 >= this.data.length) {
                    hasMore = false;
                }
            }
        } catch (CryptoException ex) {
            // Only running out of data ends the scan quietly. Any other decoding error is passed
            // on to the caller.
            if (ex.code == 447)
                hasMore = false;
            else
                throw ex;
        }
        this.position = position;
        this.length = length;
        this.tag = tag;
        return hasMore;
    }

    public DerParser readNested() throws CryptoException {
        return new DerParser(readValue(), this.tag);
    }

    public byte[] getEncoded() {
        return getBytes().data;
    }

    /**
     * Reads information from the stream, and decodes the header information
     * @throws CryptoException Any decoding error will result in an exception
     */
    public void readHeader() throws CryptoException {
        this.tag = readUnsignedByte();
        // Low five tag bits all set mark a multi-octet tag number, which this parser rejects.
        if ((tag & 0x1f) == 0x1f)
            throw new CryptoException(305, StringDecoder.decode(252, 20, 29));
        int octet = readUnsignedByte();
        // Masking with 0xdf ignores the constructed bit, so the tag and length octets each count
        // as end-of-contents when they are 0x00 or 0x20. In that case neither length nor
        // indefinite is updated.
        this.endOfContents = ((tag & 0xdf) == 0 && (octet & 0xdf) == 0);
        if (!this.endOfContents) { // end Of Contents octet pair
            if ((octet & 0x080) > 0) {
                // In long form, the low seven bits count the length octets. Zero means indefinite,
                // and more than four would not fit an int.
                int len = (byte) octet & 0x7f;
                this.indefinite = (len == 0);
                if (this.indefinite) {
                    return;
                } else if (len > 4) {
                    throw new CryptoException(446, StringDecoder.decode(272, 15, 59));
                }
                this.length = 0;
                for (int i = 0; i < len; i++) {
                    this.length = (this.length << 8) | this.readUnsignedByte();
                }
            } else {
                this.indefinite = false;
                this.length = octet;
            }
            // A four-octet length with its top bit set shifts into a negative int and is rejected
            // here.
            if (this.length < 0) {
                throw new CryptoException(446, StringDecoder.decode(287, 15, 99));
            }
        }
    }

    /**
     * Writes the tag and a placeholder 0x80 length octet and pushes the header's offset. Calls
     * nest like a stack, and each must be matched by closeConstructed.
     */
    public void startConstructed(int tag) {
        int offset = output.size();
        this.openOffsets.add(offset);
        try {
            byte[] start = new byte[]{(byte) tag, (byte) 0x80};
            output.write(start);
        } catch (Exception e) {
            throw new CryptoException(e);
        }
    }

    /**
     * Pops the most recently opened container. With forceDefinite true, it appends an
     * end-of-contents pair and leaves the 0x80 placeholder, so the container stays indefinite.
     * Otherwise it patches the real length in.
     */
    public void closeConstructed(boolean forceDefinite) {
        int offset = 0;
        if (this.openOffsets.size() > 0) {
            offset = (Integer) this.openOffsets.lastElement();
            this.openOffsets.removeElementAt(this.openOffsets.size() - 1);
        } else
            throw new CryptoException(445, StringDecoder.decode(494, 19, 40));
        if (forceDefinite) {
            try {
                output.write(new byte[]{(byte) 0x00, (byte) 0x00});
            } catch (Exception e) {
                throw new CryptoException(e);
            }
        } else {
            // Contents start two octets after the saved offset, past the tag and the placeholder.
            int containerLength = output.size() - (offset + 2);
            byte[] dataBytes = output.toByteArray();
            if (containerLength < 128) {
                dataBytes[offset + 1] = (byte) containerLength;
            } else {
                // For a long length, the bytes are collected right-aligned in tempa and then
                // inserted after the placeholder, which becomes 0x80 plus their count. For
                // example, 300 gives tempa ending in 01 2C and a header of tag 82 01 2C. Offsets
                // still on the stack belong to outer containers and are smaller, so the insertion
                // does not move them.
                byte[] tempa = new byte[4];
                int tempi = 0;
                while (containerLength > 0) {
                    tempa[3 - tempi++] = (byte) (containerLength & 0xff);
                    containerLength = containerLength >> 8;
                }
                dataBytes[offset + 1] = (byte) (0x80 | tempi);
                byte[] newa = new byte[dataBytes.length + tempi];
                System.arraycopy(dataBytes, 0, newa, 0, offset + 2);
                System.arraycopy(tempa, 4 - tempi, newa, offset + 2, tempi);
                System.arraycopy(dataBytes, offset + 2, newa, offset + 2 + tempi, dataBytes.length - offset - 2);
                dataBytes = newa;
            }
            // The patched array replaces the stream contents, because ByteArrayOutputStream cannot
            // be edited in place.
            output.reset();
            try {
                output.write(dataBytes);
            } catch (Exception e) {
                throw new CryptoException(e);
            }
        }
    }

    public DerParser() {
        output = new ByteArrayOutputStream();
    }

    public void startSequence() {
        this.startConstructed(0x30);
    }

    public void endSequence() {
        this.closeConstructed(false);
    }

    public void endConstructed() {
        this.closeConstructed(false);
    }

    /**
     * Returns the encoded bytes together with an offset. A nonzero offset tells writeEncoding in
     * an enclosing encoder that an indefinite length lies inside.
     */
    public EncodedValue getBytes() throws CryptoException {
        EncodedValue retVal = new EncodedValue();
        if (this.explicitTag != 0) {
            ByteArrayOutputStream envelope = new ByteArrayOutputStream();
            try {
                // An indefinite length somewhere inside (lengthOffset) or an explicit request
                // forces an indefinite envelope. The stored offset moves by two to account for the
                // envelope's own tag and 0x80 octets.
                if (this.lengthOffset > 0 || !definiteLength) {
                    envelope.write(this.explicitTag);
                    envelope.write((byte) 0x80);
                    retVal.offset = this.lengthOffset + 2;
                } else {
                    writeHeader(envelope, this.explicitTag, this.output.size());
                }
                envelope.write(this.output.toByteArray());
                // The offset is nonzero exactly when the indefinite envelope was chosen, so only
                // that envelope gets its closing end-of-contents pair.
                if (retVal.offset != 0) {
                    envelope.write(new byte[]{0x00, 0x00});
                }
                retVal.data = envelope.toByteArray();
            } catch (IOException e) {
                throw new CryptoException(e);
            }
        } else {
            // Without an explicit tag, the output is returned as is, along with the
            // indefinite-length offset recorded for it.
            retVal.data = this.output.toByteArray();
            retVal.offset = this.lengthOffset;
        }
        return retVal;
    }

    /**
     * Pulls the next value from the stream.
     *
     * @return byte[] containing the retrieved value
     * @throws CryptoException
     */
    public byte[] readValue() throws CryptoException {
        readHeader();
        // With a definite length, the contents are copied out and the cursor moves past them.
        if (!this.indefinite) {
            if (this.position + this.length > this.data.length)
                throw new CryptoException(447, StringDecoder.decode(73, 13, 2));
            byte[] result = new byte[this.length];
            System.arraycopy(this.data, this.position, result, 0, this.length);
            this.position += this.length;
            return result;
        }
        // This is an indefinite length construct. Check if it is for a valid type - it should be a constructed type.
        if((this.tag & 0x20) == 0x00)
            throw new CryptoException(446, StringDecoder.decode(86, 15, 12));

        // Create a temporary parser, and loop thru the values concatenating them that to a buffer.
        this.position -= 2;  // back out the header so we get what we started with
        this.readHeader();
        DerParser temp = new DerParser(this.data, this.tag, this);
        temp.position = this.position;
        if (!this.indefinite)
            temp.limit = this.position + this.length;

        BufferSink result = new BufferSink();
        // The result joins the contents of each nested element and drops their headers. For
        // example, 24 80 04 02 AA BB 04 01 CC 00 00 yields AA BB CC. The loop stops at the
        // end-of-contents pair, which hasNext does not consume.
        while (!temp.isEnd())
            result.write(temp.readValue());

        if (!temp.isEnd())
            throw new CryptoException(446, StringDecoder.decode(58, 15, 122));
        // Steps over the end-of-contents pair and hands the final cursor back to this parser, so
        // the next read starts after the whole construct.
        if (temp.parentIndefinite)
            temp.position += 2;
        if (temp.parent != null)
            temp.parent.position = temp.position;
        return result.toByteArray();
    }

    /**
     * Reads a BIT STRING and returns its bytes without the leading unused-bits octet.
     *
     * @return the bit string bytes
     */
    public byte[] readBitString() throws CryptoException {
        byte[] bits = this.readValue();
        // The first content octet is the count of unused bits in the last octet and must be 0 to
        // 7. It is stripped, and a lone count octet gives an empty result.
        if (this.length != 0 && bits[0] <= 7) {
            if (bits.length == 1)
                return EmptyBytes.EMPTY;
            byte[] result = new byte[bits.length - 1];
            System.arraycopy(bits, 1, result, 0, result.length);
            return result;
        } else
            throw new CryptoException(446, StringDecoder.decode(116, 15, 17));
    }

    public static boolean isWellFormed(byte[] buffer) {
        return checkWellFormed(buffer, false);
    }

    /**
     * Scans the element starting at offset zero. The strict form needs it to fill the buffer
     * exactly, while fastParse also allows trailing bytes after it.
     */
    public static boolean checkWellFormed(byte[] buffer, boolean fastParse) {
        boolean wellFormed = true;
        int length = buffer.length;
        int offset = 0;

        int[] tag = new int[1];
        int[] dataStart = new int[1];
        int[] dataEnd = new int[1];
        int[] elementStart = new int[1];
        int[] elementEnd = new int[1];

        if (!scanElement(buffer, offset, length, tag, dataStart, dataEnd, elementStart, elementEnd))
            return false;
        if (fastParse) {
            if (elementStart[0] != 0 || elementEnd[0] > length)
                wellFormed = false;
        } else if (elementStart[0] != 0 || elementEnd[0] != length)
            wellFormed = false;
        return wellFormed;
    }

    public void parseChildren() {
        int[] tag = new int[1];
        int[] dataStart = new int[1];
        int[] dataEnd = new int[1];
        int[] elementStart = new int[1];
        int[] elementEnd = new int[1];

        // The element at the cursor must end exactly at limit, with nothing after it.
        if (!scanElement(this.position, this.limit, tag, dataStart, dataEnd, elementStart, elementEnd))
            throw new CryptoException(446, StringDecoder.decode(424, 13, 70));
        if (elementEnd[0] != this.limit)
            throw new CryptoException(446, StringDecoder.decode(437, 14, 66));
        this.tag = tag[0];
        // Only a constructed element (bit 0x20) is split. Each child gets a copy of its full tag,
        // length and contents, and the next child starts where the previous one ended.
        if ((this.tag & 0x020) == 0x020) {
            this.children = new Vector();
            int end = dataEnd[0];
            for (int offset = dataStart[0]; offset < end; offset = elementEnd[0]) {
                if (!scanElement(offset, end, tag, dataStart, dataEnd, elementStart, elementEnd))
                    throw new CryptoException(446, StringDecoder.decode(451, 13, 19));
                DerParser parser = new DerParser(StringUtil.copyRange(this.data, elementStart[0], elementEnd[0] - elementStart[0]));
                parser.tag = tag[0];
                this.children.add(parser);
            }
        }
    }

    /**
     * Works out element bounds without touching the cursor, using arrays as output slots. On
     * success, elementStart..elementEnd spans the whole element and dataStart..dataEnd spans its
     * contents. It returns false when the element does not fit before endOffset, and throws for
     * more than four length octets or a negative length.
     */
    public final boolean scanElement(int offset, int endOffset, int[] tag, int[] dataStart, int[] dataEnd, int[] elementStart, int[] elementEnd) {
        elementStart[0] = offset;
        if (endOffset > this.data.length)
            endOffset = this.data.length;
        if (offset < 0 || offset > endOffset - 2)
            return false;
        tag[0] = this.data[offset++] & 0x0ff;

        int octet = this.data[offset++] & 0x0ff;
        // A bare end-of-contents pair counts as a two-octet element with empty contents. The
        // indefinite scan below relies on this to find the terminator.
        if(tag[0] == 0x00 && octet == 0x00) {
            dataStart[0] = offset;
            dataEnd[0] = offset;
            elementEnd[0] = offset;
            return true;
        }
        int length;
        boolean indefinite;
        if((octet & 0x80) > 0) {
            int size = octet & 0x7f;
            if (size > 4)
                throw new CryptoException(446, StringDecoder.decode(464, 15, 7));
            indefinite = (size == 0);
            if(indefinite)
                length = 0;
            else {
                if (size > endOffset - offset)
                    return false;
                length = 0;
                for (int i = 0; i < size; i++)
                    length = (length << 8) | (this.data[offset++] & 0x0ff);
            }
        } else {
            length = octet;
            indefinite = false;
        }
        if (length < 0) {
            throw new CryptoException(446, StringDecoder.decode(479, 15, 9));
        }
        dataStart[0] = offset;
        // If this was an indefinite length, look for the end of contents, else move beyond data
        if (indefinite) {
            // A constructed indefinite element is scanned one nested element at a time, recursing
            // through nested indefinite ones. The first two-octet element with tag zero closes it,
            // and its contents end before that pair.
            if((tag[0] & 0x20) == 0x20) {
                // Constructed type: scan the nested elements looking for an end of contents octet pair.
                int[] innerTag = {0};
                int[] innerDataStart = {0};
                int[] innerDataEnd = {0};
                int[] innerStart = {0};
                int[] innerEnd = {0};
                while(offset < endOffset && scanElement(offset, endOffset, innerTag, innerDataStart, innerDataEnd, innerStart, innerEnd)) {
                    if(innerTag[0] == 0x00 && innerEnd[0] - innerStart[0] == 2) {
                        dataEnd[0] = innerEnd[0] - 2;
                        elementEnd[0] = innerEnd[0];
                        return true;
                    }
                    offset = innerEnd[0];
                }
                return false;
            }
            // Primitive type: look for two consecutive zero octets.
            while (offset < endOffset - 1) {
                byte first = this.data[offset];
                byte second = this.data[offset + 1];
                if ((first & ~0x20) == 0 && (second & ~0x20) == 0) {
                    dataEnd[0] = offset;
                    elementEnd[0] = offset + 2;
                    return true;
                }
                offset++;
            }
            return false;
        }
        // For a definite length, the contents must fit before endOffset.
        if (length <= endOffset - offset) {
            int end = offset + length;
            dataEnd[0] = end;
            elementEnd[0] = end;
            return true;
        }
        return false;
    }

    /**
     * Same scan as the instance version, but over a passed array, and it returns false instead of
     * throwing when there are too many length octets or the length is negative.
     */
    public static boolean scanElement(byte[] data, int offset, int endOffset, int[] tag, int[] dataStart, int[] dataEnd, int[] elementStart, int[] elementEnd) {
        elementStart[0] = offset;
        if (endOffset > data.length)
            endOffset = data.length;
        if (offset < 0 || offset > endOffset - 2)
            return false;
        tag[0] = data[offset++] & 0x0ff;

        int octet = data[offset++] & 0x0ff;
        if(tag[0] == 0x00 && octet == 0x00) {
            dataStart[0] = offset;
            dataEnd[0] = offset;
            elementEnd[0] = offset;
            return true;
        }
        int length;
        boolean indefinite;
        if((octet & 0x80) > 0) {
            int size = octet & 0x7f;
            if (size > 4)
                return false;
            indefinite = (size == 0);
            if(indefinite)
                length = 0;
            else {
                if (size > endOffset - offset)
                    return false;
                length = 0;
                for (int i = 0; i < size; i++)
                    length = (length << 8) | (data[offset++] & 0x0ff);
            }
        } else {
            length = octet;
            indefinite = false;
        }
        if (length < 0) {
            return false;
        }
        dataStart[0] = offset;
        // If this was an indefinite length, look for the end of contents, else move beyond data
        if (indefinite) {
            if((tag[0] & 0x20) == 0x20) {
                // Constructed type: scan the nested elements looking for an end of contents octet pair.
                int[] innerTag = {0};
                int[] innerDataStart = {0};
                int[] innerDataEnd = {0};
                int[] innerStart = {0};
                int[] innerEnd = {0};
                while(offset < endOffset && scanElement(data, offset, endOffset, innerTag, innerDataStart, innerDataEnd, innerStart, innerEnd)) {
                    if(innerTag[0] == 0x00 && innerEnd[0] - innerStart[0] == 2) {
                        dataEnd[0] = innerEnd[0] - 2;
                        elementEnd[0] = innerEnd[0];
                        return true;
                    }
                    offset = innerEnd[0];
                }
                return false;
            }
            // Primitive type: look for two consecutive zero octets.
            while (offset < endOffset - 1) {
                byte first = data[offset];
                byte second = data[offset + 1];
                if ((first & ~0x20) == 0 && (second & ~0x20) == 0) {
                    dataEnd[0] = offset;
                    elementEnd[0] = offset + 2;
                    return true;
                }
                offset++;
            }
            return false;
        }
        if (length <= endOffset - offset) {
            int end = offset + length;
            dataEnd[0] = end;
            elementEnd[0] = end;
            return true;
        }
        return false;
    }

    /**
     * Clears the cursors, the explicit tag and the open-container stack, and gives the parser a
     * fresh output stream, ready to encode again.
     */
    public void reset() {
        this.output = new ByteArrayOutputStream();
        this.data = EmptyBytes.EMPTY;
        this.explicitTag = 0;
        this.parent = null;
        this.position = 0;
        this.scanOffset = 0;
        this.scanIndex = 0;
        this.limit = 0;
        tag = 0;
        this.length = 0;
        this.lengthOffset = 0;
        this.openOffsets.clear();
    }

    public void writeInteger(int value) throws CryptoException {
        this.writeTaggedInteger(value, 0x02);
    }

    public void writeTaggedInteger(int value, int tag) throws CryptoException {
        /* bit mask */
        int mask = 0xFF800000;
        int mostSignificantByte;

        mostSignificantByte = 4;

        /* drop leading bytes that only repeat the sign bit */
        while ((((value & mask) == 0) ||
                ((value & mask) == mask)) && mostSignificantByte > 1) {
            mostSignificantByte--;
            value = value << 8;
        }

        try {
            writeHeader(this.output, tag, mostSignificantByte);
        } catch (IOException e) {
            throw new CryptoException(e);
        }

        /* write the remaining bytes, most significant first */
        while (mostSignificantByte > 0) {
            // Each pass writes the current top octet and shifts the next one up.
            this.output.write((byte) ((value & 0xFF000000) >>> 24));
            value = value << 8;
            mostSignificantByte--;
        }

    }

    public void writeTagged(byte[] value, int tag) throws CryptoException {
        if (value == null) {
            throw new CryptoException(445, StringDecoder.decode(328, 15, 40));
        }
        try {
            writeHeader(this.output, tag, value.length);
            this.output.write(value);
        } catch (IOException e) {
            throw new CryptoException(e);
        }
    }

    /**
     * Always prefixes a zero octet, so a high first bit is not read as a sign. For example, 80 is
     * written as tag 02 00 80.
     */
    public void writeUnsignedInteger(byte[] data, int tag) throws CryptoException {
        if (data == null || data.length == 0) {
            throw new CryptoException(445, StringDecoder.decode(358, 15, 119));
        }
        byte[] valuePad = new byte[data.length + 1];
        valuePad[0] = (byte) 0x00;
        System.arraycopy(data, 0, valuePad, 1, data.length);
        writeTagged(valuePad, tag);
    }

    public void writeOctetString(byte[] value) throws CryptoException {
        this.writeTagged(value, 0x04);
    }

    public void writeSignedInteger(byte[] data, int tag) throws CryptoException {
        if (data == null) {
            throw new CryptoException(445, StringDecoder.decode(343, 15, 104));
        }
        // Pads only when there is more than one octet and the first has its high bit set.
        // Otherwise the bytes are written unchanged.
        boolean neg = (data.length > 1 && (0xff & data[0]) >= 0x80);
        try {
            writeHeader(this.output, tag, data.length + (neg ? 1 : 0));
            if (neg) {
                this.output.write((byte) 0x00);
            }
            this.output.write(data);
        } catch (IOException e) {
            throw new CryptoException(e);
        }
    }

    public void writeBitString(byte[] value, int tag) throws CryptoException {
        // The caller supplies the leading unused-bits octet that readBitString strips.
        if (value == null || value.length == 0 || value[0] > 7) {
            throw new CryptoException(445, StringDecoder.decode(373, 15, 91));
        }
        writeTagged(value, tag);
    }

    /**
     * Uses short form below 128. Otherwise the length is written in the fewest octets. For
     * example, 300 gives 82 01 2C, and the shift inside the loop reads as length >>> (8*n - 8),
     * masked to one octet.
     */
    public static void writeHeader(ByteArrayOutputStream target, int tag, int length) throws IOException {
        target.write(tag);
        if (length < 0x080)
            target.write(length);
        else {
            int lengthBytes = 0;
            for (int i = 0; i < 4; i++)
                lengthBytes = (length >>> (i * 8)) != 0 ? i + 1 : lengthBytes;
            target.write(lengthBytes | 0x080);
            while (lengthBytes > 0)
                target.write(((int) (length >>> (8 * lengthBytes--) - 8 & 0x0ff)));
        }
    }

    public void writeRaw(byte[] data) throws CryptoException {
        try {
            this.output.write(data);
        } catch (IOException e) {
            throw new CryptoException(e);
        }
    }

    public void writeNode(DerParser node) throws CryptoException {
        try {
            // Uses the node's output size as the length, with a definite header, when the node has
            // an explicit tag.
            if (node.explicitTag != 0)
                writeHeader(this.output, node.explicitTag, node.output.size());
            this.output.write(node.output.toByteArray());
        } catch (IOException e) {
            throw new CryptoException(e);
        }
    }

    public void writeEncoding(EncodedValue encoded) throws CryptoException {
        // Converts the value's indefinite-length offset into a position within this output, so a
        // later getBytes call picks the indefinite envelope.
        if (encoded.offset > 0)
            this.lengthOffset = encoded.offset + this.output.size();
        try {
            this.output.write(encoded.data);
        } catch(IOException e) {
            throw new CryptoException(e);
        }
    }

    /**
     * Writes an INTEGER from big-endian content bytes, adding a leading zero byte when the high bit is set.
     * @param contentBytes integer content bytes
     * @throws CryptoException if we encounter problems adding the TLV to buffer
     */
    public void writeIntegerBytes(byte[] contentBytes) throws CryptoException {
        // A high first bit goes through the zero-padding path. Everything else, including null
        // (which writeSignedInteger rejects) and an empty array (written with length zero), takes
        // the plain path.
        if (contentBytes != null && contentBytes.length > 0 && (0xff & contentBytes[0]) >= 0x80)
            this.writeUnsignedInteger(contentBytes, 0x02);
        else
            this.writeSignedInteger(contentBytes, 0x02);
    }

    public final void writeOidArcs(int[] oidArcs, int tag) throws CryptoException {
        int arcLength = oidArcs.length;
        int walker = 0;

        ByteArrayOutputStream oidOut = new ByteArrayOutputStream();

        // encode the first arc or the first two arcs
        if (arcLength < 2) {
            walker = 1;
            oidOut.write(0);
        } else {
            walker = 2;
            oidOut.write((oidArcs[0] * 40) + oidArcs[1]);
        }

        while (walker < arcLength) {
            walker++;
            int current = oidArcs[walker - 1];
            // Values from 127 up, and negative ints that stand for unsigned values above the int
            // range, use base-128 groups with the high bit set on all but the last.
            if  (current < 0 || current >= 127) {
                int c = 0x7f;
                int b = 0;
                int shift = 0x7f;
                int shiftb = 0;

                // Finds the highest non-empty seven-bit group. Its mask ends up in shift and its
                // bit offset in shiftb. For example, 200 gives shift 0x3f80 and shiftb 7.
                while (c != 0) {
                    if ((c & current) != 0) {
                        shiftb = b;
                        shift = c;
                    }
                    c = c << 7;
                    b = b + 7;
                }

                while (shift != 0x7f) {
                    // Shifting 0x7f left by 28 overflows an int to 0xF0000000, so shifting that
                    // down by seven gives 0x1E00000, and this restores the full seven-bit mask for
                    // the next group.
                    if (shift == 0x1E00000) {
                        shift = 0xFE00000;
                    }
                    oidOut.write(((current & shift) >>> shiftb) | 0x80);
                    shift = (shift >>> 7);
                    shiftb = shiftb - 7;
                }

                // For 200, the loop writes 0x81 and this writes 0x48, giving 81 48.
                oidOut.write(current & shift);

            } else {
                oidOut.write(current);
            }
        }

        byte[] tempBinary = oidOut.toByteArray();
        try {
            writeHeader(this.output, tag, tempBinary.length);
            this.output.write(tempBinary);
        } catch (IOException e) {
            throw new CryptoException(e);
        }
    }

    public void writeOid(String objectID) throws CryptoException {
        writeOidArcs(parseArcs(objectID), 0x06);
    }

    /**
     * Encodes the same OBJECT IDENTIFIER as writeOid.
     */
    public void appendOid(String objectID) throws CryptoException {
        this.writeOidArcs(parseArcs(objectID), 0x06);
    }

    /**
     * Parses the digit groups of a dotted OID string.
     *
     * @param oidList An oid string in dotted notation to be parsed into Oid arcs
     * @return The OID arcs found in the string
     */
    public static int[] parseArcs(final String oidList) {
        int[] firstArcs = new int[255];

        int counter = 0;

        int length = oidList.length();
        int walker = 0;
        int tempStart;
        int tempEnd;
        String substring;

        while (walker < length) {
            // Any run of non-digit characters separates arcs, so "1.2.840" gives 1, 2 and 840. The
            // buffer holds up to 255 arcs.
            while (walker < length && !Character.isDigit(oidList.charAt(walker))) {
                walker++;
            }
            tempStart = walker;

            while (walker < length && Character.isDigit(oidList.charAt(walker))) {
                walker++;
            }
            tempEnd = walker;

            if (tempStart != tempEnd) {
                substring = oidList.substring(tempStart, tempEnd);
                // Parsed as a long and then narrowed, so values from 2^31 to 2^32-1 are stored as
                // negative ints. writeOidArcs and getOidString both treat them as unsigned.
                firstArcs[counter] = (int) Long.parseLong(substring);
                counter++;
            }
        }

        int[] retArray = new int[counter];

        System.arraycopy(firstArcs, 0, retArray, 0, counter);

        return retArray;
    }

    /**
     * Reads an OBJECT IDENTIFIER and returns it in dotted notation.
     *
     * @return the OID string
     */
    public String getOidString() throws CryptoException {
        String returnString;
        int[] oidArcs = readOid();

        StringBuffer b = new StringBuffer();
        int max = oidArcs.length;
        for (int i = 0; i < max; ++i) {
            // Masking to a long prints each arc as an unsigned 32-bit number.
            b.append(oidArcs[i] & 0x0FFFFFFFFL);
            if (i < max - 1)
                b.append('.');
        }
        returnString = b.toString();
        return returnString;
    }

    /**
     * Reads an OBJECT IDENTIFIER node.
     *
     * @return the arcs of the OID
     */
    public int[] readOid() throws CryptoException {
        int[] firstArcs = new int[255];

        readHeader();

        int totalLength = this.length;
        // Empty contents give a single zero arc.
        if (totalLength == 0)
            return new int[]{0};

        // slot 0 is filled at the end when the first encoded value is split into two arcs
        int counter = 1;

        int component;
        int tempValue;

        while (totalLength > 0) {
            component = 0;

            do {
                tempValue = readUnsignedByte();

                // Rejects a value that would lose bits in the next seven-bit shift, so every arc
                // fits in 32 bits.
                if ((component & 0xfe000000) != 0)
                    throw new CryptoException(446, StringDecoder.decode(131, 39, 5));
                component = (component << 7) + (tempValue & 0x7f);
                totalLength--;
            } while ((tempValue & 0x80) != 0);

            if (counter == 255) {
                throw new CryptoException(446, StringDecoder.decode(170, 32, 68) + "255" + StringDecoder.decode(202, 19, 77));
            }

            firstArcs[counter] = component;
            counter++;
        }

        int[] retArray = new int[counter];
        System.arraycopy(firstArcs, 0, retArray, 0, counter);
        // Splits the first encoded value into two arcs. For example, 2A 86 48 decodes to 42 and
        // 840, giving 1, 2 and 840.
        int firstValue = retArray[1];
        retArray[0] = firstValue / 40;
        retArray[1] = firstValue % 40;
        return retArray;
    }
}
