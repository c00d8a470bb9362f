/*
 * Runs one cryptographic operation over a byte stream and holds its settings and I/O state in
 * public fields. Input comes from a supplied stream, a file name or an in-memory byte array, and
 * output goes to a supplied stream, a file or an in-memory buffer. openStreams and closeStreams
 * bracket each operation, and prepareInput or prepareCodec configures the Engine with a key record
 * beforehand. decodeStream either verifies a signature over the input or transforms the input into
 * processedOutput and passes it with rawInput to engine.process. writeOutput reads all input,
 * transforms it with engine.transform and writes the result. applyProperty exposes most settings
 * by name, and progress reaches an optional listener.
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

/**
 * All state is held in public fields, so callers set input, key and flags directly before calling
 * decodeStream or writeOutput.
 */
public class CodecStream extends EmptyBytes {
    /**
     * streamState is used by prepareInput, and encoderState and decoderState by prepareCodec. When
     * a slot is set and the matching CipherSuite is present, the key record is built from that
     * suite; otherwise a fresh record is stored in the slot.
     */
    public ParamSlot streamState;
    public ParamSlot encoderState;
    public ParamSlot decoderState;
    public ByteCursor headerBuffer;
    /**
     * decodeStream requires this to be non-empty after prepareCodec and passes it to verify or to
     * engine.process.
     */
    public ByteBuf rawInput;
    /**
     * Filled by the streaming transform in decodeStream; setInput clears it.
     */
    public ByteBuf processedOutput;
    public CipherSuite streamInput;
    public CipherSuite decoderInput;
    public CipherSuite encoderInput;
    public ProgressListener2 progressListener;
    public InputStream inputStream;
    public OutputStream outputStream;
    /**
     * Takes precedence over inputBytes when no inputStream is supplied.
     */
    public ByteBuf inputFileName;
    public ByteBuf outputFileName;
    public ByteCursor inputBytes;
    /**
     * Receives the contents of an in-memory output stream when closeStreams closes it.
     */
    public ByteBuf outputBytes;
    public boolean encrypt;
    public ByteBuf key;
    public ByteBuf comment;
    /**
     * Recomputed by openStreams for each operation: true for streams this object opened itself,
     * otherwise copied from closeProvidedInput or closeProvidedOutput.
     */
    public boolean closeInput;
    public boolean closeOutput;
    /**
     * Overwritten with engine.bufferSize() every time a key record is configured.
     */
    public int bufferSize;
    public Engine engine;
    /**
     * Default -1; passed to initSignature only when finalBlock is true.
     */
    public int level;
    public boolean checksum;
    public boolean closeProvidedInput;
    public boolean closeProvidedOutput;
    /**
     * Mapped to an algorithm name through CollectionUtil.lookup at the start of each operation;
     * default 2.
     */
    public int methodId;
    public boolean skipOverwriteCheck;
    public boolean reverseOrder;
    public boolean finalBlock;
    /**
     * inputSize and bytesProcessed are reset by openStreams; inputSize becomes -1 when available()
     * throws.
     */
    public long inputSize;
    public long bytesProcessed;

    /**
     * progressSource is kept only if it is a ProgressListener2; otherwise progress and messages
     * are dropped.
     */
    public CodecStream(Object progressSource, Object parent) {
        super(parent);
        streamState = new ParamSlot();
        encoderState = new ParamSlot();
        decoderState = new ParamSlot();
        headerBuffer = new ByteCursor();
        rawInput = new ByteBuf();
        processedOutput = new ByteBuf();
        streamInput = null;
        decoderInput = null;
        encoderInput = null;
        progressListener = null;
        inputStream = null;
        outputStream = null;
        inputFileName = new ByteBuf();
        outputFileName = new ByteBuf();
        inputBytes = new ByteCursor();
        outputBytes = new ByteBuf();
        encrypt = false;
        key = new ByteBuf();
        comment = new ByteBuf();
        closeInput = false;
        closeOutput = false;
        if (progressSource instanceof ProgressListener2) {
            progressListener = (ProgressListener2) progressSource;
        }
        bufferSize = 1024;
        engine = new Engine(
                CollectionUtil.lookup(StringTable.text(0, 3, 116)),
                bufferSize
        );
        level = -1;
        checksum = true;
        closeProvidedInput = true;
        closeProvidedOutput = true;
        // The engine is initialized before any buffer or state is reset.
        engine.initialize();
        headerBuffer.reset();
        streamState.reset();
        encoderState.reset();
        decoderState.reset();
        processedOutput.clear();
        rawInput.clear();
        inputBytes.reset();
        outputBytes.clear();
        inputFileName.clear();
        outputFileName.clear();
        // Both close flags are false and both streams are null at this point, so this call closes
        // nothing.
        closeStreams();
        methodId = 2;
        encrypt = false;
        skipOverwriteCheck = false;
        reverseOrder = false;
        finalBlock = false;
        inputSize = 0L;
        bytesProcessed = 0L;
        comment.setText(StringTable.text(3, 6, 91));
    }

    /**
     * Returns the verification result, either from the signature path or from engine.process.
     */
    public boolean decodeStream() {
        // With the flag set, the whole input is fed into the handler's signature and checked
        // against rawInput, and the method returns here.
        if (EmptyBytes.FLAG) {
            AsymmetricKeyHandler asymmetric = (AsymmetricKeyHandler) engine.handler;
            String algorithm = CollectionUtil.lookup(methodId);
            // Input is read in 262144-byte (256 KiB) chunks.
            byte[] buffer = new byte[262144];
            // Configures the decoder key before rawInput is checked, so key errors are reported
            // first.
            prepareCodec(false);
            if (rawInput.size() <= 0) {
                throw new CryptoException(
                        124,
                        StringTable.text(511, 28, 43)
                );
            }
            // At least one input source must exist: a file name, non-empty inputBytes or a
            // supplied stream.
            if (!(inputFileName.size() > 0 || inputBytes.size() > 0 || inputStream != null)) {
                throw new CryptoException(
                        113,
                        StringTable.text(570, 29, 44)
                );
            }
            openStreams();
            try {
                // level is passed only for a final block; otherwise -1 is passed.
                if (finalBlock) {
                    asymmetric.initSignature(algorithm, false, true, level);
                } else {
                    asymmetric.initSignature(algorithm, false, false, -1);
                }
                int count;
                // Reading stops when read returns 0 or -1.
                do {
                    count = inputStream.read(buffer);
                    if (count > 0) {
                        asymmetric.updateSignature(buffer, 0, count);
                    }
                } while (count > 0);
                // With reverseOrder, the trimmed form of rawInput is verified instead of its raw
                // bytes.
                if (reverseOrder) {
                    return asymmetric.verify(StringUtil.trimmed(rawInput.get()));
                }
                return asymmetric.verify(rawInput.toArray());
            } catch (CipherException e) {
                throw new CryptoException(e);
            } catch (IOException e) {
                throw new CryptoException(
                        104,
                        StringTable.text(539, 31, 73) + CryptoException.messageOf(e)
                );
            } finally {
                // Runs after verify as well, so streams are closed on both success and failure.
                closeStreams();
            }
        }
        // Without any input source, processedOutput must already hold data, for example from an
        // earlier call; setInput clears it.
        if ((inputFileName.size() > 0 || inputBytes.size() > 0 || inputStream != null) == false) {
            if (processedOutput.size() <= 0) {
                throw new CryptoException(
                        113,
                        StringTable.text(469, 42, 31)
                );
            }
        } else {
            // scratch is the same object as processedOutput, so the transform writes straight into
            // it.
            ByteBuf scratch = processedOutput;
            String algorithm = CollectionUtil.lookup(methodId);
            byte[] buffer = new byte[262144];
            openStreams();
            try {
                CipherEngine2 transform = ByteBuffers.open(algorithm);
                int readCount;
                do {
                    readCount = inputStream.read(buffer);
                    if (readCount > 0) {
                        CollectionUtil.transform(
                                transform,
                                buffer,
                                readCount,
                                false,
                                scratch
                        );
                    }
                    // Called even when readCount is 0 or -1; updateProgress ignores non-positive
                    // deltas.
                    updateProgress(readCount);
                } while (readCount > 0);
                // A final call with empty input and the final flag set lets the transform emit any
                // buffered result.
                CollectionUtil.transform(
                        transform,
                        EmptyBytes.EMPTY,
                        0,
                        true,
                        scratch
                );
            } catch (IOException e) {
                throw new CryptoException(
                        104,
                        StringTable.text(790, 31, 34) + CryptoException.messageOf(e)
                );
            } catch (CipherException e) {
                throw new CryptoException(
                        106,
                        CryptoException.messageOf(e)
                );
            } finally {
                closeStreams();
            }
            // With reverseOrder, processedOutput is replaced by a copy made through
            // CollectionUtil.copyInto.
            if (reverseOrder) {
                ByteBuf reversed = new ByteBuf();
                CollectionUtil.copyInto(
                        processedOutput.toArray(),
                        processedOutput.size(),
                        reversed
                );
                processedOutput.set(reversed.toArray(), reversed.size());
            }
        }
        String algorithm = CollectionUtil.lookup(methodId);
        ByteBuf material = new ByteBuf();
        ByteBuf payload = new ByteBuf();
        // Configures the decoder key again; this happens on both branches above.
        prepareCodec(false);
        if (rawInput.size() <= 0) {
            throw new CryptoException(
                    124,
                    StringTable.text(821, 32, 36)
            );
        }
        // With reverseOrder, both buffers are filled through copyBuffer from their get() values;
        // otherwise the raw arrays are copied as they are.
        if (reverseOrder) {
            CollectionUtil.copyBuffer(rawInput.get(), payload);
            CollectionUtil.copyBuffer(processedOutput.get(), material);
        } else {
            material.set(processedOutput.toArray(), processedOutput.size());
            payload.set(rawInput.toArray(), rawInput.size());
        }
        try {
            return engine.process(
                    material.toArray(),
                    algorithm,
                    payload.toArray(),
                    finalBlock,
                    level,
                    checksum
            );
        } catch (CipherException e) {
            throw new CryptoException(e);
        }
    }

    /**
     * Same pattern as prepareCodec, but for streamState and streamInput. It fails with code 102
     * when the slot is set but no CipherSuite is available. writeOutput calls it before opening
     * streams.
     */
    public final void prepareInput() {
        boolean hasState = streamInput != null;
        if (streamState.isSet() && !hasState) {
            throw new CryptoException(
                    102,
                    StringTable.text(403, 17, 29)
            );
        }
        RsaKeyHolder record = new RsaKeyHolder();
        if (hasState && streamState.isSet()) {
            record = createStage(streamInput, false);
        } else {
            streamState.set(record);
        }
        try {
            engine.configure(record);
        } catch (CipherException e) {
            throw new CryptoException(e);
        }
        bufferSize = engine.bufferSize();
    }

    public void setComment(String value) {
        comment.setText(value);
    }

    /**
     * Closes only the streams whose close flag is true and nulls those fields, so the next
     * openStreams reopens them. Supplied streams left open stay referenced.
     */
    public final void closeStreams() {
        try {
            if (closeInput && inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
            if (closeOutput && outputStream != null) {
                // Bytes are copied out before closing, so outputBytes holds the result of an
                // in-memory write.
                if (outputStream instanceof ByteArrayOutputStream) {
                    outputBytes.setBytes(((ByteArrayOutputStream) outputStream).toByteArray());
                }
                outputStream.close();
                outputStream = null;
            }
        } catch (IOException e) {
            throw new CryptoException(
                    304,
                    StringTable.text(771, 19, 68)
            );
        }
    }

    /**
     * encoding chooses the encoder slot and suite; otherwise the decoder pair is used. It fails
     * with code 102 when the chosen slot is set but its suite is null.
     */
    public final void prepareCodec(boolean encoding) {
        boolean hasDecoder = decoderInput != null;
        boolean hasEncoder = encoderInput != null;
        if (encoding && encoderState.isSet() && !hasEncoder) {
            throw new CryptoException(
                    102,
                    StringTable.text(420, 26, 111)
            );
        }
        if (!encoding && decoderState.isSet() && !hasDecoder) {
            throw new CryptoException(
                    102,
                    StringTable.text(446, 23, 127)
            );
        }
        RsaKeyHolder record = new RsaKeyHolder();
        if (encoding) {
            if (hasEncoder && encoderState.isSet()) {
                record = createStage(encoderInput, true);
            } else {
                encoderState.set(record);
            }
        } else {
            if (hasDecoder && decoderState.isSet()) {
                record = createStage(decoderInput, false);
            } else {
                decoderState.set(record);
            }
        }
        try {
            engine.configure(record);
        } catch (CipherException e) {
            throw new CryptoException(e);
        }
        bufferSize = engine.bufferSize();
    }

    /**
     * Unavailable when EmptyBytes.FLAG is set.
     */
    public void writeOutput() {
        if (EmptyBytes.FLAG) {
            throw new CryptoException(
                    StringTable.text(267, 37, 18)
            );
        }
        ByteBuf payload = new ByteBuf();
        ByteBuf scratch = new ByteBuf();
        String algorithm = CollectionUtil.lookup(methodId);
        ByteBuf iv = new ByteBuf();
        // The key is used as the IV only when encrypting and non-empty; otherwise an empty array
        // is passed.
        if (encrypt && key.size() > 0) {
            CollectionUtil.copyBuffer(key.get(), iv);
        }
        // The key is configured before streams are opened, so a configuration failure leaves no
        // streams open.
        prepareInput();
        openStreams();
        try {
            // The whole input is buffered in memory before it is transformed.
            readInto(payload);
            if (reverseOrder) {
                CollectionUtil.copyBuffer(payload.get(), scratch);
                payload.set(scratch.toArray(), scratch.size());
                scratch.clear();
            }
            scratch.append(engine.transform(
                    payload.toArray(),
                    encrypt,
                    iv.toArray(),
                    algorithm,
                    comment.get()
            ));
            // The full result goes out in a single write; for in-memory output, outputBytes is
            // filled by closeStreams in the finally block.
            outputStream.write(scratch.toArray());
        } catch (IOException e) {
            throw new CryptoException(
                    104,
                    StringTable.text(304, 31, 69) + CryptoException.messageOf(e)
            );
        } catch (CipherException e) {
            throw new CryptoException(e);
        } finally {
            closeStreams();
        }
    }

    /**
     * Clears processedOutput so decodeStream cannot reuse an earlier result.
     */
    public void setInput(byte[] value) {
        processedOutput.clear();
        inputBytes.set(value);
    }

    /**
     * Resets the progress counters. It refuses to open an output file that already exists unless
     * skipOverwriteCheck is set or an outputStream is supplied.
     */
    public final void openStreams() {
        bytesProcessed = 0L;
        inputSize = 0L;
        if (outputStream == null && outputFileName.size() > 0 && !skipOverwriteCheck) {
            if (CollectionUtil.exists(outputFileName.get())) {
                throw new CryptoException(
                        111,
                        StringTable.text(660, 49, 0)
                );
            }
        }
        closeOutput = false;
        closeInput = false;
        // Input precedence: supplied stream, then file name, then inputBytes. Even empty
        // inputBytes yields a stream.
        if (inputStream == null) {
            closeInput = true;
            if (inputFileName.size() > 0) {
                try {
                    inputStream = new FileInputStream(inputFileName.get());
                } catch (FileNotFoundException e) {
                    throw new CryptoException(
                            305,
                            StringBuilders.describe(
                                    e,
                                    new StringBuilder().append(
                                            StringTable.text(709, 31, 12)
                                    )
                            )
                    );
                }
            } else {
                inputStream = new ByteArrayInputStream(inputBytes.toArray());
            }
        } else {
            closeInput = closeProvidedInput;
        }
        try {
            // available() is only an estimate; -1 makes updateProgress report a percentage of -1.
            inputSize = inputStream.available();
        } catch (Exception e) {
            inputSize = -1L;
        }
        if (outputStream == null) {
            closeOutput = true;
            if (outputFileName.size() > 0) {
                try {
                    outputStream = new FileOutputStream(outputFileName.get());
                } catch (FileNotFoundException e) {
                    throw new CryptoException(
                            306,
                            StringBuilders.describe(
                                    e,
                                    new StringBuilder().append(
                                            StringTable.text(740, 31, 25)
                                    )
                            )
                    );
                }
            } else {
                // Without a file name or a supplied stream, output is collected in memory.
                outputStream = new ByteArrayOutputStream();
            }
        } else {
            closeOutput = closeProvidedOutput;
        }
    }

    /**
     * Each recognized name returns its current value as a string when queried, or stores the new
     * value and returns "". Names not matched fall through to super.applyProperty.
     */
    @Override
    public String applyProperty(PropertyAccess switchValue) throws CryptoException {
        if (switchValue.is(StringTable.text(9, 7, 5))) {
            if (switchValue.query) {
                return StringBuilders.create("").append(encrypt).toString();
            }
            encrypt = switchValue.asBoolean();
            return "";
        }
        if (switchValue.is(StringTable.text(16, 6, 47))) {
            if (switchValue.query) {
                return StringBuilders.create("").append(finalBlock).toString();
            }
            finalBlock = switchValue.asBoolean();
            return "";
        }
        if (switchValue.is(StringTable.text(22, 10, 41))) {
            if (switchValue.query) {
                return StringBuilders.create("").append(level).toString();
            }
            level = switchValue.asInt();
            return "";
        }
        if (switchValue.is(StringTable.text(32, 7, 19))) {
            if (switchValue.query) {
                return StringBuilders.create("").append(bufferSize).toString();
            }
            bufferSize = switchValue.asInt();
            return "";
        }
        // Answered only for queries; a set request on this name or the next one falls through to
        // super.
        if (switchValue.is(StringTable.text(39, 17, 68)) && switchValue.query) {
            return StringTable.text(56, 15, 117);
        }
        if (switchValue.is(StringTable.text(71, 18, 122)) && switchValue.query) {
            return StringTable.text(89, 42, 85);
        }
        if (switchValue.is(StringTable.text(131, 31, 76))) {
            if (switchValue.query) {
                return StringBuilders.create("").append(closeProvidedInput).toString();
            }
            closeProvidedInput = switchValue.asBoolean();
            return "";
        } else if (switchValue.is(StringTable.text(162, 32, 23))) {
            if (switchValue.query) {
                return StringBuilders.create("").append(closeProvidedOutput).toString();
            }
            closeProvidedOutput = switchValue.asBoolean();
            return "";
        } else if (switchValue.is(StringTable.text(194, 9, 39))) {
            if (switchValue.query) {
                return StringBuilders.create("").append(streamState.value).toString();
            }
            // One value is written to all three slots, while a query reads only streamState.
            streamState.value = switchValue.asInt();
            decoderState.value = switchValue.asInt();
            encoderState.value = switchValue.asInt();
            return "";
        } else if (switchValue.is(StringTable.text(203, 19, 62))) {
            if (switchValue.query) {
                return super.applyProperty(switchValue);
            }
            // The parent and engine change only when the new value differs from EmptyBytes.FLAG;
            // the engine is rebuilt with the current bufferSize and initialized.
            if (EmptyBytes.FLAG != switchValue.asBoolean()) {
                super.applyProperty(switchValue);
                engine = new Engine(
                        CollectionUtil.lookup(StringTable.text(222, 3, 125)),
                        bufferSize
                );
                engine.initialize();
            }
            return "";
        } else if (switchValue.is(StringTable.text(225, 17, 54))) {
            if (switchValue.query) {
                return StringBuilders.create("").append(comment.get()).toString();
            }
            setComment(switchValue.text);
            return "";
        } else if (switchValue.is(StringTable.text(242, 10, 8))) {
            if (switchValue.query) {
                return StringBuilders.create("").append(key.get()).toString();
            }
            String temp = switchValue.text;
            key.setText(temp);
            return "";
        } else if (switchValue.is(StringTable.text(252, 15, 48))) {
            if (switchValue.query) {
                return StringBuilders.create("").append(checksum).toString();
            }
            checksum = switchValue.asBoolean();
            return "";
        }
        return super.applyProperty(switchValue);
    }

    /**
     * Any failure, including a failed cast or validation, becomes code 121 and the original cause
     * is not kept.
     */
    public final RsaKeyHolder createStage(CipherSuite input, boolean isEncoder) {
        try {
            RsaKeyHolder record = (RsaKeyHolder) KeyCodec.rsaKeyToHolder(input, isEncoder);
            ByteBuffers.validate(record);
            return record;
        } catch (Exception e) {
            throw new CryptoException(
                    121,
                    StringTable.text(599, 61, 114)
            );
        }
    }

    /**
     * Appends chunks until read returns 0 or -1.
     */
    public final void readInto(ByteBuf result) throws IOException {
        byte[] buffer = new byte[262144];
        int count;
        do {
            count = inputStream.read(buffer);
            if (count > 0) {
                result.append(buffer, count);
            }
        } while (count > 0);
    }

    /**
     * Example: inputSize 1000 and bytesProcessed 250 give 25%. Values above 100 are clamped to
     * 100, and inputSize of 0 or -1 gives -1. The product is computed in long.
     */
    public void updateProgress(long delta) {
        if (delta <= 0L) {
            return;
        }
        bytesProcessed += delta;
        int percentage = -1;
        if (inputSize > 0L) {
            percentage = (int) ((bytesProcessed * 100L) / inputSize);
            if (percentage > 100) {
                percentage = 100;
            }
        }
        if (progressListener != null) {
            progressListener.update(bytesProcessed, percentage);
        }
    }

    @Override
    public void reportMessage(int percentage, String output) {
        if (progressListener != null) {
            progressListener.message(percentage, output);
        }
    }
}
