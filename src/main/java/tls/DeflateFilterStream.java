/*
 * Runs byte arrays through one engine chosen by an integer variant, using either a keyed engine or
 * an alternate engine, and tracks which one is in use with a small phase state machine. The
 * constructor, setVariant and some parameter setters all call selectCodec, which rebuilds the
 * engine and resets the phase. transform moves the phase forward: it resets the engine after a
 * finished run, starts the alternate engine from inputBuffer, then either feeds bytes with update
 * or finishes with doFinal and returns the output. handleParam reads and writes level, keepAlive
 * and useAltMode, and passes other names to the base class; reportProgress adds up processed bytes
 * for the listener.
 */
package tls;

import java.io.IOException;
import java.io.InputStream;

public class DeflateFilterStream extends CodecBase {
	/**
	 * Set for variants 0 to 9 and 17 to 22; stays null for variants 10 to 16.
	 */
	public CipherEngine2 codec;
	/**
	 * Set for variants 10 to 16 only; selectCodec clears it whenever the main codec is chosen.
	 */
	public CipherEngine altCodec;
	public ProgressListener listener = null;
	public InputStream input = null;
	public ByteBuf outputBuffer = new ByteBuf();
	public ByteCursor state = new ByteCursor();
	public ByteBuf resultBuffer = new ByteBuf();
	public ByteBuf inputBuffer = new ByteBuf();
	public boolean useAltMode = false;
	public boolean ownsInput = false;

	public int phase;
	public long totalSize;
	public long bytesDone;
	
	/**
	 * PHASE_CODEC and PHASE_CODEC_WRITE use codec, and the three ALT phases use altCodec; the
	 * WRITE phases mean doFinal has run and the next transform must reset first.
	 */
	static final int PHASE_CODEC = 0;
	static final int PHASE_ALT = 1;
	static final int PHASE_ALT_READY = 2;
	static final int PHASE_ALT_WRITE = 3;
	static final int PHASE_CODEC_WRITE = 4;
	
	public int variant;
	public boolean active;
	public boolean keepAlive;
	/**
	 * Applied in transform, and only for variants 17 to 20.
	 */
	public int level;
	
	public DeflateFilterStream(Object listener, Object config) {
		super(config);
		// Any other listener object is dropped, so listener stays null and no progress or message
		// callbacks happen.
		if (listener instanceof ProgressListener) {
			this.listener = (ProgressListener) listener;
		}
		variant = 2;
		selectCodec();
		inputBuffer.clear();
		state.reset();
		outputBuffer.clear();
		resultBuffer.clear();
		// ownsInput is still false here, so this call only nulls input.
		closeInput();
		totalSize = bytesDone = 0L;
		phase = PHASE_CODEC;
		active = true;
		keepAlive = true;
		level = 1;
	}
	
	/**
	 * An unknown value is stored anyway, after which selectCodec throws CodecException 101 with
	 * both engines left null.
	 */
	public void setVariant(int variant) { 
		this.variant = variant;
		selectCodec();
	}
	
	public void selectCodec() {
		codec = null;
		altCodec = null;
		// NOT_SET is inherited and takes priority: true gives kind 2; otherwise useAltMode true
		// gives 3 and false gives 1; alternate engines ignore kind.
		int kind = NOT_SET ? 2 : (useAltMode ? 3 : 1);
		try {
			switch (variant) {
			case 0:
				codec = ByteBuffers.newEngine(StringDecoder.decode(124, 4, 44), kind);
				codec.reset();
				phase = PHASE_CODEC;
				break;
			case 1:
				codec = ByteBuffers.newEngine(StringDecoder.decode(128, 6, 67), kind);
				codec.reset();
				phase = PHASE_CODEC;
				break;
			case 2:
				codec = ByteBuffers.newEngine(StringDecoder.decode(134, 6, 95), kind);
				codec.reset();
				phase = PHASE_CODEC;
				break;
			case 3:
				codec = ByteBuffers.newEngine(StringDecoder.decode(140, 6, 43), kind);
				codec.reset();
				phase = PHASE_CODEC;
				break;
			case 4:
				codec = ByteBuffers.newEngine(StringDecoder.decode(146, 6, 112), kind);
				codec.reset();
				phase = PHASE_CODEC;
				break;
			case 5:
				codec = ByteBuffers.newEngine(StringDecoder.decode(172, 3, 103), kind);
				codec.reset();
				phase = PHASE_CODEC;
				break;
			case 6:
				codec = ByteBuffers.newEngine(StringDecoder.decode(175, 3, 122), kind);
				codec.reset();
				phase = PHASE_CODEC;
				break;
			case 7:
				codec = ByteBuffers.newEngine(StringDecoder.decode(178, 3, 10), kind);
				codec.reset();
				phase = PHASE_CODEC;
				break;
			case 8:
				codec = ByteBuffers.newEngine(StringDecoder.decode(181, 9, 109), kind);
				codec.reset();
				phase = PHASE_CODEC;
				break;
			case 9:
				codec = ByteBuffers.newEngine(StringDecoder.decode(190, 7, 115), kind);
				codec.reset();
				phase = PHASE_CODEC;
				break;
			case 10:
				altCodec = ByteBuffers.newAltEngine(StringDecoder.decode(197, 7, 48));
				altCodec.reset();
				phase = PHASE_ALT;
				break;
			case 11:
				altCodec = ByteBuffers.newAltEngine(StringDecoder.decode(217, 8, 11));
				altCodec.reset();
				phase = PHASE_ALT;
				break;
			case 12:
				altCodec = ByteBuffers.newAltEngine(StringDecoder.decode(255, 10, 3));
				altCodec.reset();
				phase = PHASE_ALT;
				break;
			case 13:
				altCodec = ByteBuffers.newAltEngine(StringDecoder.decode(225, 10, 56));
				altCodec.reset();
				phase = PHASE_ALT;
				break;
			case 14:
				altCodec = ByteBuffers.newAltEngine(StringDecoder.decode(235, 10, 126));
				altCodec.reset();
				phase = PHASE_ALT;
				break;
			case 15:
				altCodec = ByteBuffers.newAltEngine(StringDecoder.decode(245, 10, 52));
				altCodec.reset();
				phase = PHASE_ALT;
				break;
			case 16:
				altCodec = ByteBuffers.newAltEngine(StringDecoder.decode(204, 13, 124));
				altCodec.reset();
				phase = PHASE_ALT;
				break;
			case 17:
				codec = ByteBuffers.newEngine(StringDecoder.decode(265, 8, 2), kind);
				codec.reset();
				phase = PHASE_CODEC;
				break;
			case 18:
				codec = ByteBuffers.newEngine(StringDecoder.decode(273, 8, 58), kind);
				codec.reset();
				phase = PHASE_CODEC;
				break;
			case 19:
				codec = ByteBuffers.newEngine(StringDecoder.decode(281, 8, 41), kind);
				codec.reset();
				phase = PHASE_CODEC;
				break;
			case 20:
				codec = ByteBuffers.newEngine(StringDecoder.decode(289, 8, 37), kind);
				codec.reset();
				phase = PHASE_CODEC;
				break;
			case 21:
				codec = ByteBuffers.newEngine(StringDecoder.decode(152, 10, 6), kind);
				codec.reset();
				phase = PHASE_CODEC;
				break;
			case 22:
				codec = ByteBuffers.newEngine(StringDecoder.decode(162, 10, 98), kind);
				codec.reset();
				phase = PHASE_CODEC;
				break;
			// Phase is reset before throwing, so getResultLength would use the null codec.
			default:
				phase = PHASE_CODEC;
				throw new CodecException(101, StringDecoder.decode(297, 21, 82));
			}
		} catch (CryptoException e) {
			// Tells apart a failure while creating the engine, when both fields are still null,
			// from a failure in reset after the engine was assigned.
			throw codec == null && altCodec == null ? new CodecException(101, 
				StringDecoder.decode(338, 21, 10))
				: new CodecException(101, 
					StringDecoder.decode(318, 20, 67));
		}
	}
	
	/**
	 * input is nulled in finally, so it is dropped even when close throws; a stream is only closed
	 * if ownsInput is set.
	 */
	public final void closeInput() {
		try { 
			if (ownsInput && input !=  null) {
				input.close();
			}
		} catch (IOException e) {
			throw new CodecException(304, 
				StringDecoder.decode(390, 19, 119));
		}
		finally { input = null; }
	}
	
	/**
	 * Example: after transform with wrap on variant 12 the phase is PHASE_ALT_WRITE, so the length
	 * comes from altCodec.
	 */
	public int getResultLength() {
		if (phase == PHASE_CODEC || phase == PHASE_CODEC_WRITE) {
			return ByteBuffers.outputLength(codec);
		} else {
			return ByteBuffers.altOutputLength(altCodec);
		}
	}
	
	public byte[] transform(byte[] input, boolean wrap) {
		int len = input.length;
		resultBuffer.clear();
		try {
			// Restarts a finished run, so the next call begins fresh instead of continuing after
			// doFinal.
			if (phase == PHASE_CODEC_WRITE) {
				codec.reset();
				phase = PHASE_CODEC;
			} else if (phase == PHASE_ALT_WRITE) {
				altCodec.reset();
				phase = PHASE_ALT;
			}
		} catch (CryptoException e) {
			throw new CodecException(e);
		}
		// The alternate engine is started once per run with the current bytes of inputBuffer; for
		// variants 17 to 20 the main codec instead gets level cast to LevelSettable before each
		// chunk.
		if (phase == PHASE_ALT) {
			try {
				ByteBuffers.initAlt(altCodec, inputBuffer.toByteArray());
			} catch (CryptoException e) {
				throw new CodecException(e);
			}
			phase = PHASE_ALT_READY;
		} else if (phase == PHASE_CODEC && variant <= 20 && variant >= 17) {
			((LevelSettable) codec).setLevel(level);
		}
		// With wrap false the bytes only go to update and nothing is appended, so callers get
		// output only from the final wrap=true call.
		if (wrap) {
			try {
				if (phase == PHASE_ALT_READY) {
					altCodec.doFinal(input, 0, len);
					resultBuffer.append(ByteBuffers.altOutput(altCodec));
					phase = PHASE_ALT_WRITE;
				} else {
					codec.doFinal(input, 0, len);
					resultBuffer.append(ByteBuffers.output(codec));
					phase = PHASE_CODEC_WRITE;
				}
			} catch (Exception ee) {
				throw new CodecException(0, 
						CodecException.describe(ee));
			}
		} else {
			try {
				if (phase == PHASE_ALT_READY) {
					altCodec.update(input, 0, len);
				} else {
					codec.update(input, 0, len);
				}
			} catch (Exception ee) {
				throw new CodecException(0, 
						CodecException.describe(ee));
			}
		}
		return resultBuffer.toByteArray();
	}
	
	@Override
	public String handleParam(PropertyAccess accessor) throws CodecException {
		// Only a query answers here; a set under this name drops through to the later checks and,
		// failing them, to the base class.
		if (accessor.matches(StringDecoder.decode(31, 8, 98)) && accessor.isQuery) {
			return StringBuilders.create("").append(getResultLength()).toString();
		}
		if (accessor.matches(StringDecoder.decode(39, 11, 76))) {
			if (accessor.isQuery) return StringBuilders.create("").append(level).toString();
			else level = accessor.intValue();
		} else if (accessor.matches(StringDecoder.decode(50, 31, 16))) {
			if (accessor.isQuery) return StringBuilders.create("").append(keepAlive).toString();
			else keepAlive = accessor.booleanValue();
		} else if (accessor.matches(StringDecoder.decode(81, 19, 77))) {
			if (accessor.isQuery) return super.handleParam(accessor);
			// Queries and values equal to NOT_SET change nothing; a real change rebuilds the
			// engine, because kind depends on NOT_SET.
			if (NOT_SET != accessor.booleanValue()) {
				super.handleParam(accessor);
				selectCodec();
			}
		} else if (accessor.matches(StringDecoder.decode(100, 15, 23))) {
			if (accessor.isQuery) return (useAltMode ? StringDecoder.decode(115, 4, 33)
					: StringDecoder.decode(119, 5, 57));
			boolean newMode = accessor.booleanValue();
			// The engine is rebuilt only on an actual change, since that resets the codec and the
			// phase.
			if (newMode != useAltMode) {
				useAltMode = newMode;
				selectCodec();
			}
		} else {
			return super.handleParam(accessor);
		}
		// Set operations that are handled here return an empty string.
		return "";
	}
	
	/**
	 * Example: totalSize 200, with 50 bytes done, gives 25; with 250 done it gives 125, capped to
	 * 100; totalSize 0 reports -1. Counts of zero or less are ignored.
	 */
	public void reportProgress(long count) {
		if (count <= 0) {
			return;
		}
		bytesDone += count;
		int percent = -1; //indeterminate
		if (totalSize > 0L) {
			percent = (int)((bytesDone * 100L) / totalSize);
			if (percent > 100) percent = 100;
		}
		if (listener != null) {
			listener.onProgress(bytesDone, percent);
		}
	}
	
	@Override
	public void reportMessage(int msg, String message) {
		if (listener != null) {
			listener.onMessage(msg, message);
		}
	}
}
