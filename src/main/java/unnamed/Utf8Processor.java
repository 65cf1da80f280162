package unnamed;

import com.google.android.gms.internal.vision.zzin;

/**
 * UTF-8 codec. Partial validation takes a state, so a sequence split across buffers can be checked
 * piece by piece.
 */
public abstract class Utf8Processor
{

    /**
     * Validates a segment of a UTF-8 byte sequence, continuing from the given state.
     */
    public abstract int partialIsValidUtf8(int state, byte[] bytes, int index, int limit);

    /**
     * Encodes the given characters into the byte array as UTF-8.
     */
    public abstract int encodeUtf8(CharSequence in, byte[] out, int inIx, int limit);

    /**
     * Decodes the given UTF-8 byte range into a {@link String}.
     */
    public abstract String decodeUtf8(byte[] bytes, int index, int limit) throws zzin;

}
