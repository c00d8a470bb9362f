/*
 * Holds a byte array with one shared cursor (position) and a logical length (size), used to build
 * and parse binary records. Multi-byte integers are encoded and decoded through the IntCodec from
 * createEngine, which a subclass can override. Writes grow the array through ensureCapacity and
 * advance both position and size. Reads are checked by ensureReadable against size and advance
 * position only. Because reads and writes share one cursor, rewind is needed before reading back
 * what was written.
 */
package tls;

public class PacketWriter {
    /**
     * May be longer than size; bytes past size are not part of the content.
     */
    public byte[] data;
    public int size;
    public IntCodec engine;
    public int position;
    /**
     * Selects the growth policy in ensureCapacity; false by default.
     */
    public boolean growable;

    public PacketWriter() {
        data = EmptyBytes.EMPTY;
        size = 0;
        engine = null;
        position = 0;
        growable = false;
        engine = createEngine();
    }

    /**
     * Reads at an absolute offset without moving position or checking size; the short cast
     * sign-extends the result.
     */
    public int peekShort(int offset) {
        return (short) engine.decode(data, offset, 2);
    }

    public byte[] readBytes(int length) {
        ensureReadable(length);
        byte[] result = new byte[length];
        // After ensureReadable passes, available always equals length.
        int available = Math.min(size - position, length);
        System.arraycopy(data, position, result, 0, available);
        position += available;
        return result;
    }

    public byte byteAt(int offset) {
        return data[offset];
    }

    public void writeByte(int value) {
        writeByte((byte) value);
    }

    public void writeShort(int value) {
        writeNumber(value, 2);
    }

    public long readNumber(int length) {
        ensureReadable(length);
        long result = engine.decode(data, position, length);
        position += length;
        return result;
    }

    public void rewind() {
        position = 0;
    }

    public void writeMedium(int value) {
        writeNumber(value, 3);
    }

    /**
     * Copies from start up to size.
     */
    public byte[] tailBytes(int start) {
        return StringUtil.slice(data, start, size - start);
    }

    /**
     * Writes in place without growing the array or changing position or size.
     */
    public void writeMediumAt(int offset, int value) {
        engine.encode(value, data, offset, 3);
    }

    public void writeInt(int value) {
        writeNumber(value, 4);
    }

    public void reset() {
        data = EmptyBytes.EMPTY;
        size = 0;
        position = 0;
    }

    public void skip(int count) {
        position += count;
    }

    public IntCodec createEngine() {
        return new DefaultIntCodec();
    }

    // Reads a zero-terminated string and moves past the terminator.
    public String readString() {
        int terminator = position;
        while (terminator < size && data[terminator] != 0) {
            terminator++;
        }
        // When no zero byte is found before size, the text runs to size and position ends one past
        // size.
        if (terminator <= size) {
            String value = StringUtil.fromBytes(data, position, terminator - position);
            position = terminator + 1;
            return value;
        }
        throw new CryptoException(
                0,
                CollectionUtil.lookup("", 17, 42, 38)
        );
    }

    public int remaining() {
        return size - position;
    }

    public byte[] readByteArray() {
        return readBytes(readInt());
    }

    /**
     * The prefix counts bits, rounded up to bytes: 9 bits give (9+7)/8 = 2 bytes.
     */
    public byte[] readBitArray() {
        int length = readInt();
        return readBytes((length + 7) / 8);
    }

    public String readPrefixedString() {
        return StringUtil.bytesToText(readByteArray());
    }

    public byte readByte() {
        ensureReadable(1);
        return data[position++];
    }

    /**
     * Returns the backing array itself when it is exactly full; otherwise returns a copy.
     */
    public byte[] toArray() {
        if (size == data.length) {
            return data;
        }
        return StringUtil.slice(data, 0, size);
    }

    public byte[] readRemaining() {
        return readBytes(size - position);
    }

    public int readInt() {
        return (int) readNumber(4);
    }

    public void setData(byte[] rawData) {
        data = rawData;
        size = rawData.length;
    }

    public int readMedium() {
        return (int) readNumber(3);
    }

    /**
     * The array is shared only when the whole of it is used; otherwise a slice is copied.
     */
    public void setData(byte[] rawData, int offset, int length) {
        if (offset == 0 && length == rawData.length) {
            data = rawData;
            size = rawData.length;
            return;
        }
        setData(StringUtil.slice(rawData, offset, length));
    }

    public short readShort() {
        return (short) readNumber(2);
    }

    // Grows the buffer so that extraCapacity bytes fit at the current position.
    public void ensureCapacity(int extraCapacity) {
        // Example: length 10, position 8, extra 5 gives required 3. Growable: 10 + 13/2 + 3 = 19;
        // otherwise 13.
        int required = position + extraCapacity - data.length;
        if (required <= 0) {
            return;
        }

        byte[] expanded;
        if (growable) {
            expanded = new byte[data.length + ((data.length + required) / 2) + required];
        } else {
            expanded = new byte[data.length + required];
        }

        // Only the bytes before position are carried over into the new array.
        System.arraycopy(data, 0, expanded, 0, position);
        data = expanded;
    }

    public void writeShortAt(int offset, long value) {
        engine.encode(value, data, offset, 2);
    }

    public byte[] slice(int start, int length) {
        return StringUtil.slice(data, start, length);
    }

    /**
     * Bytes after an embedded zero are dropped, and the zero terminator is appended only when the
     * encoded value contains no zero byte.
     */
    public void writeString(String value) {
        byte[] bytes = StringUtil.toBytes(value);
        int length = 0;
        while (length < bytes.length && bytes[length] != 0) {
            length++;
        }
        writeBytes(bytes, 0, length);
        if (length == bytes.length) {
            writeByte(0);
        }
    }

    public PacketWriter(byte[] rawData, int offset, int length) {
        this();
        setData(rawData, offset, length);
    }

    public PacketWriter(byte[] rawData) {
        this();
        setData(rawData, 0, rawData.length);
    }

    public void writeBytes(byte[] values) {
        writeBytes(values, 0, values.length);
    }

    /**
     * The array is preallocated as spare capacity, and size returns to 0 so the buffer starts
     * empty.
     */
    public PacketWriter(int estimatedSize) {
        this(new byte[estimatedSize]);
        size = 0;
    }

    public void writeBytes(byte[] values, int offset, int length) {
        ensureCapacity(length);
        System.arraycopy(values, offset, data, position, length);
        position += length;
        size += length;
    }

    public void writeByte(byte value) {
        ensureCapacity(1);
        data[position++] = value;
        size += 1;
    }

    public void writeShort(short value) {
        writeNumber(value, 2);
    }

    public void writeLong(long value) {
        writeNumber(value, 8);
    }

    /**
     * Shared by every fixed-width write; the IntCodec decides the byte order.
     */
    public final void writeNumber(long value, int length) {
        ensureCapacity(length);
        engine.encode(value, data, position, length);
        position += length;
        size += length;
    }

    public void ensureReadable(int length) {
        if (position + length > size) {
            throw new CryptoException(
                    0,
                    CollectionUtil.lookup("", 0, 17, 31)
            );
        }
    }
}
