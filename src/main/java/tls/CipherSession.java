/*
 * Encrypts or decrypts a byte buffer, a file or a caller-supplied stream with a configurable
 * cipher engine, configured through string-keyed properties and public fields. runStream opens the
 * streams, pushes fixed-size reads through processChunk and then closes the streams. On the first
 * chunk of each direction, processChunk calls prepareEngine, which builds the engine, derives key
 * and IV from a password when one is set, and creates the block transform. Most configuration is
 * read only while preparing, so it has to be in place before that first chunk. The state field
 * carries progress between chunks, and pendingData holds the bytes kept back for the final call.
 */
package tls;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Holds one cipher configuration plus per-run buffers; prepareEngine and processChunk read the
 * public fields directly, and EMPTY, streamFlag and the property fallback come from the inherited
 * EmptyBytes.
 */
public class CipherSession extends EmptyBytes {

    /**
     * Size of each read in runStream; output is written after every read, so a run holds roughly
     * this much plus the held-back tail in memory.
     */
    private static final int BUFFER_SIZE = 256 * 1024;
    /**
     * IDLE means the next chunk prepares a fresh engine; PROCESSING_AUTO means a decrypt is still
     * collecting its IV from the input head; ENCRYPTING and DECRYPTING mean an engine is live for
     * that direction.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PROCESSING_AUTO = 1;
    private static final int STATE_ENCRYPTING = 2;
    private static final int STATE_DECRYPTING = 3;

    /**
     * Transform taken from the engine's encryptor or decryptor in prepareEngine; processChunk
     * feeds it and calls finish on the last chunk.
     */
    public BlockTransform streamCipher;
    /**
     * Cleared to IDLE by resetState, which setIv, setInput, setMode, setAlgorithm and the end of
     * every final chunk all call.
     */
    public int state;
    public CipherEngine cipherEngine;
    /**
     * iv is the configured or derived IV, while activeIv is the copy actually applied to the
     * engine, which prepareEngine may pad.
     */
    public ByteBuf iv = new ByteBuf();
    public ByteBuf activeIv = new ByteBuf();
    public ByteBuf key = new ByteBuf();
    public ByteBuf input = new ByteBuf();
    public ByteBuf output = new ByteBuf();
    public ByteBuf inputFile = new ByteBuf();
    public ByteBuf outputFile = new ByteBuf();
    public ByteBuf password = new ByteBuf();
    public InputStream inputStream = null;
    public OutputStream outputStream = null;
    /**
     * processed holds only the output of the current processChunk call and is reset at its start;
     * pendingData keeps input not yet given to the transform across calls.
     */
    public ByteCursor processed = new ByteCursor();
    public ByteCursor pendingData = new ByteCursor();
    /**
     * Chooses among the three engines selectEngine can build when mode is 7; setPadding casts the
     * engine according to it.
     */
    public int engineType = 0;
    public ByteBuf aad = new ByteBuf();
    public ByteBuf tag = new ByteBuf();
    /**
     * aadHex, when non-empty, replaces aad at prepare time; tagHex is cleared whenever a new tag
     * is produced and re-encoded lazily on read.
     */
    public ByteBuf aadHex = new ByteBuf();
    public ByteBuf tagHex = new ByteBuf();
    /**
     * Key of the last stream-mode encryption, compared in prepareEngine so the same key and IV
     * pair is refused a second time.
     */
    public ByteBuf lastKey = new ByteBuf();
    public ProgressListener3 progressListener = null;
    /**
     * Set by openStreams: true for streams it opened itself, or taken from closeInput and
     * closeOutput for caller streams; closeStreams closes only what these allow.
     */
    public boolean shouldCloseInput = false;
    public boolean shouldCloseOutput = false;
    public ByteBuf properties = new ByteBuf();
    public ByteBuf secondaryKeyHex = new ByteBuf();
    public int mode;
    public boolean chaining;
    public boolean trailing;
    public boolean useNative;
    public boolean concatenated;
    public boolean closeInput;
    public boolean closeOutput;
    public int blockSize;
    public int keySize;
    public int ivLength;
    public int tagLength;
    public int segmentSize;
    public long startPosition;
    public long totalBytes;
    public long processedBytes;
    public int keyBits;
    public boolean overwrite;
    public boolean encoded;
    public int paddingMode;
    public int cipherMode;
    public long counter;
    public int software_start;
    public int padding;
    /**
     * -1 means prepareEngine picks the iteration count itself, 10 or 10000, from the properties
     * text.
     */
    public int kdfIterations;
    public int variant;

    /**
     * The listener is kept only if it is a ProgressListener3; otherwise progress and messages are
     * dropped. Defaults are set before initEngine builds the mode-0 engine. closeStreams here does
     * nothing, because both close flags still hold their false initial values.
     */
    public CipherSession(Object listener, Object options) {
        super(options);
        if (listener instanceof ProgressListener3) {
            progressListener = (ProgressListener3) listener;
        }
        mode = 0;
        chaining = false;
        trailing = false;
        useNative = false;
        concatenated = false;
        closeInput = true;
        closeOutput = true;
        blockSize = 0;
        keySize = 0;
        ivLength = 12;
        tagLength = 20;
        segmentSize = 512;
        startPosition = 0L;
        setProperty(StringPool.get(0, 3, 75));
        initEngine();
        resetState();
        input.reset();
        output.reset();
        inputFile.reset();
        outputFile.reset();
        processed.reset();
        pendingData.reset();
        key.reset();
        iv.reset();
        activeIv.reset();
        lastKey.reset();
        password.reset();
        secondaryKeyHex.reset();
        aad.reset();
        tag.reset();
        aadHex.reset();
        tagHex.reset();
        closeStreams();
        totalBytes = 0L;
        processedBytes = 0L;
        keyBits = 128;
        overwrite = false;
        encoded = false;
        paddingMode = 0;
        cipherMode = 0;
        counter = 0L;
        software_start = 0;
        padding = 64;
        engineType = 0;
        kdfIterations = -1;
        variant = 1;
        paddingMode = 0;
    }

    @Override
    public String handleProperty(PropertyAccess prop) {
        String result = "";
        boolean reading = prop.reading;
        if (prop.match(StringPool.get(97, 31, 54))) {
            if (reading) {
                result = "" + closeInput;
            } else {
                closeInput = prop.getBoolean();
            }
        } else if (prop.match(StringPool.get(128, 32, 112))) {
            if (reading) {
                result = "" + closeOutput;
            } else {
                closeOutput = prop.getBoolean();
            }
        } else if (prop.match(StringPool.get(160, 9, 73))
                && !isGcm()) {
            if (reading) {
                result = "" + getBlockSize();
            } else {
                blockSize = prop.getInt();
            }
        } else if (prop.match(StringPool.get(169, 7, 19))) {
            if (reading) {
                result = "" + getKeySize();
            } else {
                keySize = prop.getInt();
            }
        } else if (prop.match(StringPool.get(176, 9, 70))
                && mode != 6) {
            if (reading) {
                result = "" + chaining;
            } else {
                chaining = prop.getBoolean();
            }
        } else if (prop.match(StringPool.get(185, 14, 12))) {
            if (reading) {
                result = "" + trailing;
            } else {
                trailing = prop.getBoolean();
            }
        } else if (prop.match(StringPool.get(199, 9, 79))) {
            if (reading) {
                result = "" + padding;
            } else {
                setPadding(prop.getInt());
            }
        } else if (prop.match(StringPool.get(208, 13, 118))) {
            if (reading) {
                result = "" + software_start;
            } else {
                software_start = prop.getInt();
            }
        } else if (prop.match(StringPool.get(221, 20, 11))) {
            if (reading) {
                result = "" + properties.toString();
            } else {
                setProperty(prop.value);
            }
        } else if (prop.match(StringPool.get(241, 19, 65))) {
            if (reading) {
                result = super.handleProperty(prop);
            } else {
                // Only a changed value is passed to super and rebuilds the engine for the current
                // mode; writing the same value leaves the engine as it is.
                if (streamFlag != prop.getBoolean()) {
                    super.handleProperty(prop);
                    initEngine();
                }
            }
        } else if (prop.match(StringPool.get(260, 10, 44))) {
            if (reading) {
                result = "" + cipherMode;
            } else {
                cipherMode = prop.getInt();
            }
        } else if (prop.match(StringPool.get(270, 15, 44))) {
            if (reading) {
                result = "" + secondaryKeyHex.toString();
            } else {
                secondaryKeyHex.set(prop.value);
            }
        } else if (prop.match(StringPool.get(285, 24, 83))
                || prop.match(StringPool.get(309, 21, 27))) {
            if (reading) {
                result = "" + kdfIterations;
            } else {
                kdfIterations = prop.getInt();
            }
        } else if (prop.match(StringPool.get(330, 18, 57))) {
            if (reading) {
                // aad bytes are encoded into aadHex only when no text was set, so explicitly
                // written text always wins.
                if (aadHex.size() <= 0 && aad.size() > 0) {
                    CollectionUtil.encodeInto(aad.toBytes(), aad.size(), aadHex);
                }
                result = aadHex.toString();
            } else {
                String val = prop.value;
                // Stored as text only; prepareEngine checks it with isHex and decodes it into aad.
                aadHex.set(val);
            }
        } else if (prop.match(StringPool.get(348, 7, 29))) {
            if (reading) {
                if (tagHex.size() <= 0 && tag.size() > 0) {
                    CollectionUtil.encodeInto(tag.toBytes(), tag.size(), tagHex);
                }
                result = tagHex.toString();
            } else {
                String val = prop.value;
                // Decoded at once into tag, replacing earlier tag bytes; prepareEngine hands it to
                // the engine for decryption.
                tag.reset();
                CollectionUtil.decodeInto(val, tag);
            }
        } else if (prop.match(StringPool.get(355, 13, 2))) {
            if (reading) {
                result = "" + keyBits;
            } else {
                keyBits = prop.getInt();
            }
        } else if (prop.match(StringPool.get(368, 14, 92))) {
            if (reading) {
                result = "" + counter;
            } else {
                counter = prop.getLong();
            }
        } else if (prop.match(StringPool.get(382, 8, 113))) {
            if (reading) {
                result = "" + ivLength;
            } else {
                ivLength = prop.getInt();
            }
        } else if (prop.match(StringPool.get(390, 10, 42))) {
            if (reading) {
                result = "" + concatenated;
            } else {
                concatenated = prop.getBoolean();
            }
        } else if (prop.match(StringPool.get(400, 16, 124))) {
            if (reading) {
                result = "" + getVariant();
            } else {
                variant = prop.getInt();
            }
        } else if (prop.match(StringPool.get(416, 11, 54))) {
            if (reading) {
                result = "" + tagLength;
            } else {
                tagLength = prop.getInt();
            }
        } else if (prop.match(StringPool.get(427, 14, 98))) {
            if (reading) {
                result = "" + useNative;
            } else {
                useNative = prop.getBoolean();
            }
        } else if (prop.match(StringPool.get(441, 17, 81))) {
            if (reading) {
                result = "" + segmentSize;
            } else {
                segmentSize = prop.getInt();
            }
        } else if (prop.match(StringPool.get(458, 15, 97))) {
            if (reading) {
                result = "" + startPosition;
            } else {
                startPosition = prop.getLong();
            }
        } else {
            result = super.handleProperty(prop);
        }
        return result;
    }

    /**
     * The field is always stored. The engine is updated only for engineTypes 1 and 2, whose engine
     * classes expose a padding field; the casts assume the engine was built by selectEngine for
     * that type.
     */
    public void setPadding(int nPad) {
        this.padding = nPad;

        if (engineType == 2) {
            ((AltEngine) cipherEngine).padding = nPad;
        } else if (engineType == 1) {
            ((ConfigEngine) cipherEngine).padding = nPad;
        }
    }

    public void setProperty(String props) {
        properties.set(props);
    }

    /**
     * Appends to whatever iv already holds rather than replacing it; resetState makes the next
     * chunk prepare a new engine with it.
     */
    public void setIv(byte[] iv2) {
        resetState();
        iv.append(iv2);
    }

    /**
     * Appends to the input buffer, which openStreams wraps when no input file or stream is set.
     */
    public void setInput(byte[] input2) {
        resetState();
        input.append(input2);
    }

    /**
     * Appends without touching state; a non-empty aadHex still overrides these bytes when the
     * engine is prepared.
     */
    public void setAad(byte[] vector) {
        this.aad.append(vector);
    }

    /**
     * Filled by closeStreams from the in-memory output stream at the end of a run.
     */
    public byte[] getOutput() {
        return output.toBytes();
    }

    /**
     * Engine rejection of the size is reported as CryptoException 108.
     */
    public void setKeySize(int size) {
        try {
            cipherEngine.setKeySize(size);
        } catch (CodecException e) {
            throw new CryptoException(108, StringPool.get(44, 41, 126));
        }
    }

    public void encryptAll() {
        runStream(true);
    }

    public void decryptAll() {
        runStream(false);
    }

    /**
     * Modes 0 to 12 each create an engine by name. Mode 7 first restricts engineType to 0, 1 or 2
     * and then defers to selectEngine. Any other mode, or a CodecException, becomes error 101.
     * prepareEngine may later replace this engine for the stream-style kinds.
     */
    public void initEngine() {
        try {
            switch (mode) {
                case 0:
                    cipherEngine = ByteBuffers.create(StringPool.get(473, 3, 116));
                    break;
                case 1:
                    cipherEngine = ByteBuffers.create(StringPool.get(501, 8, 1));
                    break;
                case 2:
                    cipherEngine = ByteBuffers.create(StringPool.get(516, 5, 104));
                    break;
                case 3:
                    cipherEngine = ByteBuffers.create(StringPool.get(476, 3, 40));
                    break;
                case 4:
                    cipherEngine = ByteBuffers.create(StringPool.get(479, 4, 18));
                    break;
                case 5:
                    cipherEngine = ByteBuffers.create(StringPool.get(483, 3, 26));
                    break;
                case 6:
                    cipherEngine = ByteBuffers.create(StringPool.get(486, 3, 92));
                    break;
                case 7:
                    if (engineType != 0 && engineType != 1 && engineType != 2) {
                        throw new CryptoException(101, StringPool.get(521, 21, 49));
                    }
                    selectEngine(engineType);
                    break;
                case 8:
                    cipherEngine = ByteBuffers.create(StringPool.get(497, 4, 115));
                    break;
                case 9:
                    cipherEngine = ByteBuffers.create(StringPool.get(509, 7, 8));
                    break;
                case 10:
                    cipherEngine = ByteBuffers.create(StringPool.get(542, 8, 122));
                    break;
                case 11:
                    cipherEngine = ByteBuffers.create(StringPool.get(489, 8, 77));
                    break;
                case 12:
                    cipherEngine = ByteBuffers.create(StringPool.get(550, 7, 34));
                    break;
                default:
                    throw new CryptoException(101, StringPool.get(557, 21, 38));
            }
        } catch (CodecException e) {
            throw new CryptoException(101, e.getMessage());
        }
    }

    /**
     * Engine's default block length, used whenever blockSize is 0.
     */
    public final int getDersSize() {
        return ByteBuffers.engineLength(cipherEngine);
    }

    /**
     * Lowercases the properties text. It passes when the text starts with the first pooled string
     * and also contains at least one of the next seven, or when it ends with one of the three
     * suffixes; otherwise it throws 101. Because && binds tighter than ||, the seven containment
     * tests form a single group.
     */
    public final void validateAlgorithm() {
        ByteBuf test = new ByteBuf();
        test.set(this.properties.toString());
        test.set(test.toString().toLowerCase(new Locale("")));
        if ((test.indexOf(StringPool.get(1111, 4, 22)) != 0
                || test.indexOf(StringPool.get(1115, 9, 84)) < 0
                && test.indexOf(StringPool.get(1124, 4, 105)) < 0
                && test.indexOf(StringPool.get(1128, 3, 45)) < 0
                && test.indexOf(StringPool.get(1131, 6, 32)) < 0
                && test.indexOf(StringPool.get(1137, 6, 123)) < 0
                && test.indexOf(StringPool.get(1143, 6, 15)) < 0
                && test.indexOf(StringPool.get(1149, 6, 85)) < 0)
                && !test.endsWith(StringPool.get(1155, 4, 100))
                && !test.endsWith(StringPool.get(1159, 3, 119))
                && !test.endsWith(StringPool.get(1162, 3, 32))) {
            throw new CryptoException(101,
                    StringPool.get(1165, 29, 74));
        }
    }

    /**
     * Takes one chunk, returns the output ready for it and holds back bytes needed by finish. The
     * last call (isLast) flushes the remainder and handles the tag.
     */
    public final byte[] processChunk(boolean encrypting, byte[] data, int length, boolean isLast) {
        byte[] chunk = data;
        // Tag length in bytes from keyBits, e.g. 128 gives 16 bytes held back as a trailing tag.
        int tagBytes = keyBits / 8;
        boolean streamMode = isStream();
        boolean gcmMode = isGcm();
        boolean hasTrailer = getCipherKind() != 2;
        processed.reset();
        // A change of direction mid-run drops back to IDLE so a new engine is prepared; bytes
        // pending from the old run are discarded by the pendingData reset below.
        if ((state == STATE_ENCRYPTING || state == STATE_DECRYPTING)
                && state != (encrypting ? STATE_ENCRYPTING : STATE_DECRYPTING)) {
            state = STATE_IDLE;
        }
        // An encrypt never continues an IV collection left by a decrypt.
        if (encrypting && state == STATE_PROCESSING_AUTO) {
            state = STATE_IDLE;
        }
        // Block bits become bytes, e.g. 128 gives 16; cipherMode 9 works in segmentSize units
        // instead.
        int bufferSize = getBlockSize() / 8;
        if (cipherMode == 9) {
            bufferSize = segmentSize;
        }
        int modeBlockSize = getModeBlockLength(getBlockSize());
        if (state == STATE_IDLE || state == STATE_PROCESSING_AUTO) {
            // Bytes move from the input into iv until modeBlockSize is reached. If input runs out
            // first, EMPTY is returned in PROCESSING_AUTO so the next call continues. E.g. a
            // 16-byte IV with a 10-byte first chunk returns EMPTY; a 30-byte second chunk gives 6
            // bytes to iv and 24 to the cipher.
            if (chaining && !encrypting) {
                // the IV is read from the head of the input
                if (state == STATE_IDLE) {
                    this.iv.reset();
                    state = STATE_PROCESSING_AUTO;
                }
                int offset = 0;
                while (this.iv.size() < modeBlockSize && offset < length) {
                    this.iv.addByte(chunk[offset]);
                    offset++;
                }
                if (this.iv.size() < modeBlockSize) {
                    return EMPTY;
                }
                length = length - offset;
                // Copies the remainder so the chunk starts just past the IV.
                chunk = new byte[length];
                System.arraycopy(data, offset, chunk, 0, length);
            }
            // Prepared engine starts with an empty pendingData.
            prepareEngine(encrypting);
            pendingData.reset();
            // When chaining, the encrypt output begins with activeIv, so a chaining decrypt can
            // read it back from the head.
            if (chaining && encrypting) {
                processed.load(this.activeIv.toBytes(), this.activeIv.size());
            }
            state = encrypting ? STATE_ENCRYPTING : STATE_DECRYPTING;
        }
        pendingData.write(chunk, length);
        int nextSize;
        // Keeps at least one full block, plus the tag for a trailing decrypt, for finish. E.g.
        // 16-byte blocks and 50 pending bytes, no trailing: (3-1)*16 = 32 processed, 18 held. With
        // a trailing 16-byte tag: ((50-16)/16-1)*16 = 16 processed. A zero or negative result
        // processes nothing yet.
        if (streamMode && !encrypting && trailing) {
            nextSize = ((pendingData.size() - tagBytes) / bufferSize - 1) * bufferSize;
        } else if (hasTrailer && !encrypting && trailing) {
            nextSize = ((pendingData.size() - keyBits / 8) / bufferSize - 1) * bufferSize;
        } else if (!gcmMode && (cipherMode != 8 || paddingMode != 2)) {
            nextSize = (pendingData.size() / bufferSize - 1) * bufferSize;
        } else {
            // The isGcm modes, and cipherMode 8 with paddingMode 2, pass all pending bytes on at
            // once.
            nextSize = pendingData.size();
        }
        if (nextSize > 0) {
            try {
                byte[] tmp = new byte[nextSize];
                int resultLen = streamCipher.process(pendingData.toBytes(), 0, nextSize, tmp, 0);
                processed.write(tmp, resultLen);
            } catch (Exception e) {
                throw new CryptoException(105, CryptoException.messageOf(e));
            }
            // Leaves only the held-back tail in pendingData.
            pendingData.drop(nextSize);
        }
        if (isLast) {
            int finalSize = pendingData.size();
            // For a trailing decrypt, the last tagBytes are handed to the PadEngine as the
            // expected tag and only the rest goes to finish; fewer bytes than the tag length gives
            // error 128.
            if (hasTrailer && !encrypting && trailing) {
                if (finalSize < tagBytes) {
                    throw new CryptoException(128, StringPool.get(1002, 17, 4));
                }
                finalSize -= tagBytes;
                ((PadEngine) streamCipher).setBlock(pendingData.bytesFrom(finalSize));
            }
            try {
                byte[] tmp = streamCipher.finish(pendingData.toBytes(), 0, finalSize);
                processed.write(tmp, tmp.length);
            } catch (Exception e) {
                // Status 2001 from finish is reported as 128, the same code as a short tag; other
                // failures keep their status.
                int status = CryptoException.codeOf(e);
                if (status == 2001) {
                    throw new CryptoException(128, StringPool.get(1019, 20, 87));
                } else {
                    throw new CryptoException(status, CryptoException.messageOf(e));
                }
            }
            // The next chunk will prepare a fresh engine, which is also where the key and IV reuse
            // check runs.
            resetState();
            // For encryption with a tag, the new tag replaces tag and clears tagHex so a read
            // re-encodes it; it is added to the output only when trailing.
            if (hasTrailer && encrypting) {
                tag.reset();
                tagHex.reset();
                byte[] lastBlock = ((PadEngine) streamCipher).lastBlock();
                if (trailing) {
                    processed.writeAll(lastBlock);
                }
                tag.setBytes(lastBlock, lastBlock.length);
            }
        }
        return processed.toBytes();
    }

    /**
     * A type outside 0 to 2 is stored but keeps the current engine.
     */
    public void selectEngine(int type) {
        engineType = type;
        try {
            if (type == 0) {
                cipherEngine = ByteBuffers.create(StringPool.get(85, 5, 108));
            } else if (type == 1) {
                cipherEngine = ByteBuffers.create(StringPool.get(90, 4, 19));
            } else if (type == 2) {
                cipherEngine = ByteBuffers.create(StringPool.get(94, 3, 2));
            }
        } catch (CodecException e) {
            throw new CryptoException(101, e.getMessage());
        }
    }

    /**
     * Zero means the engine's default; getKeySize applies the same rule to keySize.
     */
    public int getBlockSize() {
        return blockSize == 0 ? getDersSize() : blockSize;
    }

    public int getKeySize() {
        return keySize == 0 ? readDersSize() : keySize;
    }

    /**
     * IV length in bytes: 12 for the stream kind, ivLength for mode 11, 8 or 24 for mode 12 with
     * variant 0 or 1, and otherwise nBits/8, e.g. 128 gives 16.
     */
    public int getModeBlockLength(int nBits) {
        boolean streamMode = isStream();
        int blockBytes = 8;
        if (streamMode) {
            blockBytes = 12;
        } else if (mode == 11) {
            blockBytes = ivLength;
        } else {
            if (mode == 12) {
                if (variant == 0) {
                    return blockBytes;
                }
                if (variant == 1) {
                    return 24;
                }
            }
            blockBytes = nBits / 8;
        }
        return blockBytes;
    }

    /**
     * Once the engine accepts the size (else error 107), both IV buffers are resized to the
     * matching IV length and the engine flag is set to the size.
     */
    public final void setBlockSize(int size) {
        try {
            cipherEngine.setBlockSize(size);
        } catch (CodecException e) {
            throw new CryptoException(107, StringPool.get(1194, 43, 67));
        }
        int ivBytes = getModeBlockLength(size);
        iv.setLength(ivBytes);
        activeIv.setLength(ivBytes);
        cipherEngine.setFlag(size);
    }

    /**
     * Validates the configuration, picks or replaces the engine, applies mode, padding and sizes,
     * then sets key, IV, AAD and tag, and builds the transform. The engine must be replaced before
     * setMode, setAlgorithm and the size setters, because they act on the current engine.
     */
    public final void prepareEngine(boolean direction) {
        // With streamFlag set, only modes 0 and 8 are allowed and cipherModes 2 and 4 are refused,
        // both with error 501.
        if (streamFlag) {
            if (mode != 0 && mode != 8) {
                throw new CryptoException(501, StringPool.get(1237, 37, 108));
            }
            if (cipherMode == 4 || cipherMode == 2) {
                throw new CryptoException(501, StringPool.get(1274, 53, 100));
            }
            // With a password under streamFlag, the properties must name one of five pooled
            // schemes; the error message embeds the properties text.
            if (password.size() > 0 && !properties.contains(StringPool.get(1327, 9, 88))
                    && !properties.contains(StringPool.get(1336, 11, 102))
                    && !properties.contains(StringPool.get(1347, 11, 25))
                    && !properties.contains(StringPool.get(1358, 11, 23))
                    && !properties.contains(StringPool.get(1369, 4, 103))) {
                ByteBuf buf = new ByteBuf();
                buf.format(StringPool.get(1373, 116, 34), new Object[]{properties.toString()});
                buf.add(StringPool.get(1489, 6, 3));
                buf.add(StringPool.get(1495, 53, 53));
                throw new CryptoException(501, buf.toString());
            }
        }
        if (mode == 7) {
            // engineType 0 with a block over 2048 bits rejects paddingModes 0, 3 and 4 with error
            // 119.
            if (engineType == 0 && getBlockSize() > 2048) {
                if (paddingMode == 0 || paddingMode == 3
                        || paddingMode == 4) {
                    throw new CryptoException(119,
                            StringPool.get(578, 20, 76));
                }
            }
            setPadding(padding);
            if (engineType == 1) {
                ((ConfigEngine) cipherEngine).param = software_start;
            }
        } else if (mode == 12) {
            ((ParamEngine) cipherEngine).variant = getVariant();
            try {
                ((ParamEngine) cipherEngine).setTagLength(tagLength);
            } catch (CodecException e) {
                throw new CryptoException(130, StringPool.get(598, 42, 9));
            }
        }
        boolean streamMode = isStream();
        boolean hasIV = getCipherKind() != 2;
        // Cipher kinds 0 and 1 get a fresh engine; the native stream variant also has its key size
        // fixed at 256 right after creation.
        if (hasIV) {
            try {
                if (streamMode) {
                    if (!streamFlag && useNative) {
                        cipherEngine = ByteBuffers.configure(StringPool.get(770, 7, 0), 3);
                        setKeySize(256);
                    } else {
                        cipherEngine = ByteBuffers.create(StringPool.get(777, 7, 122));
                    }
                } else {
                    cipherEngine = ByteBuffers.create(StringPool.get(784, 17, 103));
                }
            } catch (CodecException e) {
                throw new CryptoException(101, e.getMessage());
            }
        } else if (mode == 0 && !streamFlag && useNative) {
            try {
                cipherEngine = ByteBuffers.configure(StringPool.get(801, 3, 124), 3);
            } catch (CodecException e) {
                throw new CryptoException(101, e.getMessage());
            }
        }
        // Both calls reset state, which does no harm here because processChunk sets state after
        // this method returns.
        setMode(cipherMode);
        setAlgorithm(paddingMode);
        // Explicit sizes are pushed only when they differ from the engine defaults.
        if (hasKeySize()) {
            setKeySize(keySize);
        }
        if (hasBlockSize()) {
            setBlockSize(blockSize);
        }
        try {
            int bytes = getKeySize() / 8;
            int n = getModeBlockLength(getBlockSize());
            // Properties are normalized (dashes and underscores removed, uppercased) and passed as
            // the scheme. Iterations default to 10, or 10000 when the normalized text contains the
            // pooled marker. A salt is added when the first two characters of secondaryKeyHex pass
            // isSet. The derived bytes fill key (getKeySize/8, e.g. 256 gives 32) and iv (n
            // bytes), overwriting any set directly.
            if (password.size() > 0) {
                byte[] secKey = new byte[bytes];
                byte[] dataBuf = new byte[n];
                validateAlgorithm();
                ByteBuf params = new ByteBuf();
                params.set(properties.toString());
                params.replace("-", "");
                params.replace("_", "");
                params.set(params.toString().toUpperCase(new Locale("")));
                int iterations = kdfIterations;
                if (iterations == -1) {
                    iterations = 10;
                    if (params.indexOf(StringPool.get(804, 4, 111)) >= 0) {
                        iterations = 10000;
                    }
                }
                ByteBuf saltBuf = new ByteBuf();
                if (secondaryKeyHex.size() >= 2 && CollectionUtil.isSet(secondaryKeyHex.byteAt(0)) && CollectionUtil.isSet(secondaryKeyHex.byteAt(1))) {
                    saltBuf.append(StringUtil.encode(8, secondaryKeyHex.toBytes()));
                }
                CipherParams cipherParams = new CipherParams();
                if (saltBuf.size() > 0) {
                    cipherParams.salt = saltBuf.toBytes();
                }
                cipherParams.encrypted = params.toString();
                cipherParams.hmac = password.toString();
                cipherParams.deriveKey(iterations, secKey, dataBuf, false);
                this.iv.setBytes(dataBuf, n);
                this.key.setBytes(secKey, bytes);
            }
            // A stream-mode encryption is refused with 129 when both key and IV equal those of the
            // previous stream encryption; lastKey is recorded further down.
            if (streamMode && direction
                    && this.activeIv.matches(this.iv.toBytes(), this.iv.size())
                    && this.lastKey.matches(this.key.toBytes(), this.key.size())) {
                throw new CryptoException(129,
                        StringPool.get(808, 39, 112));
            }
            // A key is required, error 102.
            if (!(this.key.size() > 0)) {
                throw new CryptoException(102, StringPool.get(847, 17, 52));
            }
            ByteBuffers.setKey(cipherEngine, this.key.toBytes());
            this.activeIv.copyFrom(this.iv);
            // Mode 6 and cipherModes 1 and 9 may run without an IV; otherwise a decrypt fails with
            // 103 and an encrypt pads activeIv to n bytes through padTo.
            if (mode != 6) {
                if (cipherMode != 1 && cipherMode != 9 && !(activeIv.size() > 0)) {
                    if (!direction) {
                        throw new CryptoException(103, StringPool.get(864, 21, 53));
                    } else {
                        CollectionUtil.padTo(activeIv, n);
                    }
                }
            }
            // Engines of kinds 0 and 1 check the IV with verify (123 if refused); the others take
            // it through setIv.
            if (activeIv.size() > 0) {
                if (hasIV) {
                    if (!((StreamEngine) cipherEngine).verify(activeIv.toBytes())) {
                        throw new CryptoException(123,
                                StringPool.get(885, 52, 124));
                    }
                } else {
                    cipherEngine.setIv(activeIv.toBytes());
                }
            }
            // Engine flag is set only after the key and IV are applied.
            syncFlush();
            if (hasIV) {
                // aadHex must pass isHex (else 127) and its decoded bytes replace aad.
                if (aadHex.size() > 0) {
                    if (!(CollectionUtil.isHex(aadHex.toString()))) {
                        throw new CryptoException(127,
                                StringPool.get(937, 39, 25));
                    }
                    aad.reset();
                    CollectionUtil.decodeInto(aadHex.toString(), aad);
                }
                ((StreamEngine) cipherEngine).setAad(aad.toBytes());
                if (direction) {
                    if (streamMode) {
                        lastKey.set(key.toString());
                    }
                } else {
                    // A decrypt uses a tag from the property or an earlier encrypt. With none, it
                    // fails with 126 unless trailing supplies the tag or keyBits is 0 or less.
                    if (tag.size() > 0) {
                        ((StreamEngine) cipherEngine).tag = tag.toBytes();
                    } else if (!trailing && keyBits > 0) {
                        throw new CryptoException(126,
                                StringPool.get(976, 26, 26));
                    }
                }
                // A negative keyBits skips setKeyBits.
                if (keyBits >= 0) {
                    try {
                        ((StreamEngine) cipherEngine).setKeyBits(keyBits);
                    } catch (CodecException e) {
                        throw new CryptoException(125,
                                CryptoException.messageOf(e));
                    }
                }
            }
            // The counter is passed as length in mode 11, and isSiv transforms get segmentSize and
            // startPosition.
            if (!hasIV) {
                if (mode == 11) {
                    ((LengthEngine) cipherEngine).length = counter;
                }
                if (direction) {
                    streamCipher = cipherEngine.encryptor();
                } else {
                    streamCipher = cipherEngine.decryptor();
                }
                if (isSiv()) {
                    AesSivEngine sivEngine = (AesSivEngine) streamCipher;
                    sivEngine.segmentSize = segmentSize;
                    sivEngine.startPosition = startPosition;
                }
            } else {
                // Concatenated runs pass the counter to the MacEngine before the transform is
                // built.
                if (concatenated) {
                    ((MacEngine) cipherEngine).counter = counter;
                }
                if (direction) {
                    streamCipher = ((StreamEngine) cipherEngine).encryptor();
                } else {
                    streamCipher = ((StreamEngine) cipherEngine).decryptor();
                }
            }
        } catch (CodecException e) {
            throw new CryptoException(e);
        }
    }

    /**
     * Reads until read returns 0 or -1, e.g. 600 KiB of input arrives as 256, 256 and 88 KiB, then
     * -1. Each chunk's output is written at once, and the final call flushes the held-back bytes
     * and tag.
     */
    public final void runStream(boolean encrypting) {
        int len;
        byte[] buf = new byte[BUFFER_SIZE];
        ByteBuf value = new ByteBuf();
        openStreams();
        try {
            do {
                len = inputStream.read(buf);
                if (len > 0) {
                    // Encoded encryption encodes each chunk's output with encodeInto; encoded
                    // decryption turns each read into bytes with toText before processing, one
                    // read at a time.
                    if (encoded) {
                        value.reset();
                        if (encrypting) {
                            byte[] out = processChunk(encrypting, buf, len, false);
                            CollectionUtil.encodeInto(out, out.length, value);
                            outputStream.write(value.toBytes(), 0, value.size());
                        } else {
                            value.add(StringUtil.toText(8, buf, 0, len));
                            byte[] out = processChunk(encrypting, value.toBytes(), value.size(), false);
                            outputStream.write(out);
                        }
                    } else {
                        byte[] out = processChunk(encrypting, buf, len, false);
                        outputStream.write(out);
                    }
                }
                // Also called with the closing 0 or -1, which updateProgress ignores.
                updateProgress(len);
            } while (len > 0);
            // A decrypt that never reached DECRYPTING (empty input, or less input than a chained
            // IV) fails with 112, except in mode 6; the len test always holds after the loop.
            if (!(len > 0) && !encrypting && state != STATE_DECRYPTING && mode != 6) {
                throw new CryptoException(112, StringPool.get(1039, 22, 122));
            }
            byte[] out = processChunk(encrypting, EMPTY, 0, true);
            // Only encrypt output is encoded; decrypt output is written as is.
            if (encoded && encrypting) {
                value.reset();
                CollectionUtil.encodeInto(out, out.length, value);
            } else {
                value.reset();
                value.append(out);
            }
            outputStream.write(value.toBytes(), 0, value.size());
        } catch (IOException e) {
            throw new CryptoException(104, StringPool.get(1061, 31, 43) + CryptoException.messageOf(e));
        } finally {
            closeStreams();
        }
    }

    /**
     * The overwrite check applies only to an output file that will be opened here. Streams opened
     * here are always closed afterwards; caller streams follow closeInput and closeOutput.
     * totalBytes comes from the file size or available(), and becomes -1 if either throws.
     */
    public final void openStreams() {
        processedBytes = 0L;
        totalBytes = 0L;
        if (outputStream == null && outputFile.size() > 0 && !overwrite) {
            if (CollectionUtil.exists(outputFile.toString())) {
                throw new CryptoException(111, StringPool.get(640, 49, 63));
            }
        }
        shouldCloseOutput = false;
        shouldCloseInput = false;
        boolean isFile = false;
        if (inputStream == null) {
            shouldCloseInput = true;
            if (inputFile.size() > 0) {
                try {
                    inputStream = new FileInputStream(inputFile.toString());
                    isFile = true;
                } catch (FileNotFoundException e) {
                    throw new CryptoException(305,
                        StringBuilders.withCause(e,
                        new StringBuilder().append(StringPool.get(689, 31, 95))));
                }
            } else {
                inputStream = new ByteArrayInputStream(input.toBytes());
            }
        } else {
            shouldCloseInput = closeInput;
        }
        try {
            if (isFile) {
                totalBytes = CollectionUtil.fileSize(inputFile.toString());
            } else {
                totalBytes = inputStream.available();
            }
        } catch (Exception e) {
            totalBytes = -1L;
        }
        if (outputStream == null) {
            shouldCloseOutput = true;
            if (outputFile.size() > 0) {
                try {
                    outputStream = new FileOutputStream(outputFile.toString());
                } catch (FileNotFoundException e) {
                    // Input is closed first so a failed output open doesn't leave it open.
                    closeStreams();
                    throw new CryptoException(306,
                    StringBuilders.withCause(e, new StringBuilder()
                        .append(StringPool.get(720, 31, 77))));
                }
            } else {
                outputStream = new ByteArrayOutputStream();
            }
        } else {
            shouldCloseOutput = closeOutput;
        }
    }

    /**
     * Only closed streams are set back to null, so the next openStreams reopens them while caller
     * streams left open stay in place. Bytes in an in-memory output stream are appended to output
     * before it is closed.
     */
    public final void closeStreams() {
        try {
            if (shouldCloseInput && inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
            if (shouldCloseOutput && outputStream != null) {
                if (outputStream instanceof ByteArrayOutputStream) {
                    output.append(((ByteArrayOutputStream) outputStream)
                            .toByteArray());
                }
                outputStream.close();
                outputStream = null;
            }
        } catch (IOException e) {
            throw new CryptoException(304, StringPool.get(751, 19, 77));
        }
    }

    /**
     * Percentage of totalBytes, capped at 100, e.g. 262144 of 1048576 gives 25; with an unknown
     * total (0 or -1) the listener gets -1.
     */
    public void updateProgress(long read) {
        if (read > 0) {
            processedBytes += read;
            int pct = -1;
            if (totalBytes > 0) {
                pct = (int) (100L * processedBytes / totalBytes);
                if (pct > 100) {
                    pct = 100;
                }
            }
            if (progressListener != null) {
                progressListener.onProgress(processedBytes, pct);
            }
        }
    }

    @Override
    public void reportMessage(int code, String message) {
        if (progressListener != null) {
            progressListener.onMessage(code, message);
        }
    }

    /**
     * cipherModes 5 and 7 set the engine flag to 8, and 2 and 3 set it to the block size; other
     * modes leave it unchanged.
     */
    public final void syncFlush() {
        if (this.cipherMode == 5 || this.cipherMode == 7) {
            setEngineFlag(8);
        } else if (this.cipherMode == 2 || this.cipherMode == 3) {
            setEngineFlag(getBlockSize());
        }
    }

    public void setEngineFlag(int flag) {
        cipherEngine.setFlag(flag);
    }

    public final void resetState() {
        state = STATE_IDLE;
    }

    /**
     * True only for an explicit size that differs from the engine default; hasBlockSize does the
     * same for blocks.
     */
    public final boolean hasKeySize() {
        return keySize > 0 && keySize != readDersSize();
    }

    public final boolean hasBlockSize() {
        return blockSize > 0 && blockSize != getDersSize();
    }

    /**
     * The isSiv, isGcm and isStream tests depend only on mode and cipherMode, so they change only
     * when those fields do.
     */
    public final boolean isSiv() {
        return cipherMode == 9 && mode == 0;
    }

    public final boolean isGcm() {
        return mode == 6 || mode == 11 || mode == 12;
    }

    public final boolean isStream() {
        return cipherMode == 6 && mode == 0;
    }

    /**
     * 0 for the stream kind, 1 for mode 11 with concatenated, 2 otherwise; any value but 2 takes
     * the StreamEngine path in prepareEngine.
     */
    public final int getCipherKind() {
        return isStream() ? 0 : mode == 11 && concatenated ? 1 : 2;
    }

    public int getVariant() {
        return variant;
    }

    /**
     * Maps paddingMode to the engine type: 0 to 2, 1 to 3, 2 to 1, 3 to 4, 4 to 5, and any other
     * value to -1.
     */
    public final void setAlgorithm(int format) {
        resetState();
        int type = 4;
        if (format == 0) {
            type = 2;
        } else if (format == 1) {
            type = 3;
        } else if (format == 2) {
            type = 1;
        } else if (format != 3) {
            type = format == 4 ? 5 : -1;
        }
        ByteBuffers.setAlgorithm(cipherEngine, type);
    }

    /**
     * Engine's default key length; a CodecException becomes 108.
     */
    public int readDersSize() {
        try {
            return ByteBuffers.readLength(cipherEngine);
        } catch (CodecException e) {
            throw new CryptoException(108, StringPool.get(3, 41, 108));
        }
    }

    /**
     * Maps cipherMode to the engine mode type, with 2 and 5 sharing type 3 and 3 and 7 sharing
     * type 4. Mode 6 returns without setting a mode, and unknown values throw 101.
     */
    public final void setMode(int phave) {
        resetState();
        int type;
        switch (phave) {
            case 0:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
            case 2:
            case 5:
                type = 3;
                break;
            case 3:
            case 7:
                type = 4;
                break;
            case 4:
                type = 5;
                break;
            case 6:
                return;
            case 8:
                type = 6;
                break;
            case 9:
                type = 7;
                break;
            default:
                throw new CryptoException(101, StringPool.get(1092, 19, 103));
        }
        ByteBuffers.setMode(cipherEngine, type);
    }

}
