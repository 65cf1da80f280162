package unnamed;

/**
 * Byte sequences that always use Binary Shift encoding
 */
public final class BinaryShiftSegment extends ChainLink {

    public final short binaryShiftStart;
    public final short binaryShiftByteCount;

    /**
     * Both values are cast to short, so values above 32767 do not survive.
     */
    public BinaryShiftSegment(ChainLink previous, int binaryShiftStart, int binaryShiftByteCount) {
        super(previous);
        this.binaryShiftStart = (short) binaryShiftStart;
        this.binaryShiftByteCount = (short) binaryShiftByteCount;
    }

    @Override
    public void encodeInto(BitVector bits, byte[] data) {
        for (int i = 0; i < binaryShiftByteCount; i++) {
            // With 40 bytes, a header of length 31 precedes byte 0 and a header of length 9
            // precedes byte 31.
            if (i == 0 || (i == 31 && binaryShiftByteCount <= 62)) {
                //We need a header before the first character, and before
                //character 31 when the total byte code is <= 62
                bits.appendBits(31, 5);  // BINARY_SHIFT
                if (binaryShiftByteCount > 62) {
                    // With more than 62 bytes there is a single header. For example, 70 bytes
                    // writes a 5-bit 0 and then 39 (70 minus 31) in 16 bits.
                    bits.appendBits(binaryShiftByteCount - 31, 16);
                } else if (i == 0) {
                    // the first chunk holds at most 31 bytes
                    bits.appendBits(Math.min(binaryShiftByteCount, 31), 5);
                } else {
                    // length of the second chunk
                    bits.appendBits(binaryShiftByteCount - 31, 5);
                }
            }
            bits.appendBits(data[binaryShiftStart + i], 8);
        }
    }

    @Override
    public String toString() {
        // The end is inclusive: a start of 5 with 3 bytes prints "<5::7>".
        return "<" + binaryShiftStart + "::" + (binaryShiftStart + binaryShiftByteCount - 1) + '>';
    }
}
