package unnamed;

/**
 * Immutable search state. Every operation returns a new state that extends the shared token chain,
 * so competing states reuse common prefixes.
 */
public final class EncodingState {
  // The list of tokens that we output.  If the encoding ends, the final
  // encoding is the output at this state this link list.
  public final ChainLink token;

  // This is the mode of the final token.  Or the mode of the next token in the
  // case if the currently built token has zero length.
  public final int mode;
  // If non-zero, a binary shift starting at this byte must be emitted to the
  // stream.
  public final int binaryShiftByteCount;

  // The number of bits output to the stream up to and not including the
  // current binary shift and the 5 bits for character count of the binary
  // short.
  public final int bitCount;

  public static final EncodingState INITIAL_STATE = new EncodingState(ChainLink.ROOT, 0, 0, 0);

  public EncodingState(ChainLink token, int mode, int binaryBytes, int bitCount) {
    this.token = token;
    this.mode = mode;
    this.binaryShiftByteCount = binaryBytes;
    this.bitCount = bitCount;
  }

  // Create a new state representing this state with a latch to a (not
  // necessary different) mode, and then a code.
  public EncodingState latchAndAppend(int mode, int value) {
    int bitCount = this.bitCount;
    ChainLink token = this.token;
    if (mode != this.mode) {
      // A table entry packs the code in its low 16 bits and the bit length in the high bits. For
      // example, 0x5001C writes 0x1C using 5 bits.
      int latch = EncoderTables.latchTable[this.mode][mode];
      token = new FixedBitsWriter(token, latch & 0xffff, latch >> 16);
      bitCount += latch >> 16;
    }
    // Mode 2 uses 4-bit codes, the other modes 5-bit codes
    int latchModeBitCount = mode == 2 ? 4 : 5;
    token = new FixedBitsWriter(token, value, latchModeBitCount);
    return new EncodingState(token, mode, 0, bitCount + latchModeBitCount);
  }

  // Create a new state representing this state, with a temporary shift
  // to a different mode to output a single value.
  public EncodingState shiftAndAppend(int mode, int value) {
    ChainLink token = this.token;
    int bitCount = this.bitCount;

    // Shift
    int thisModeBitCount = this.mode == 2 ? 4 : 5;
    token = new FixedBitsWriter(token, EncoderTables.shiftTable[this.mode][mode], thisModeBitCount);
    token = new FixedBitsWriter(token, value, 5);

    return new EncodingState(token, this.mode, 0, bitCount + thisModeBitCount + 5);
  }

  // Create a new state with the current binary shift promoted to a proper
  // shift.
  public EncodingState endBinaryShift(int index) {
    if (this.binaryShiftByteCount == 0) {
      return this;
    }
    ChainLink token = this.token;
    // The shift starts binaryShiftByteCount bytes before index; index 10 with 3 pending bytes
    // starts at 7.
    token = new BinaryShiftChainLink(token, index - this.binaryShiftByteCount, this.binaryShiftByteCount);
    return new EncodingState(token, this.mode, 0, this.bitCount);
  }

  // Create a new state with a character added to the current binary shift.
  // This state may have no current binary shift, in which case it is started.
  public EncodingState addBinaryShiftChar(int index) {
    ChainLink token = this.token;
    int mode = this.mode;
    int bitCount = this.bitCount;
    // A binary shift is never started from mode 4 or 2. Those states latch to mode 0 first and pay
    // the latch bits.
    if (this.mode == 4 ||
        this.mode == 2) {
      int latch = EncoderTables.latchTable[mode][0];
      token = new FixedBitsWriter(token, latch & 0xffff, latch >> 16);
      bitCount += latch >> 16;
      mode = 0;
    }
    // The first byte costs 18 bits (10 header plus 8 data) and each following byte 8. The 32nd
    // byte opens a second header, costing 18 again, and the 63rd costs 9 for the extended length.
    // So 31 bytes cost 258 bits and 32 cost 276.
    int deltaBitCount = (this.binaryShiftByteCount == 0 || this.binaryShiftByteCount == 31)
        ? 18
        : this.binaryShiftByteCount == 62 ? 9 : 8;
    EncodingState result = new EncodingState(token, mode, this.binaryShiftByteCount + 1, bitCount + deltaBitCount);
    if (result.binaryShiftByteCount == 2078) {
      // The string is as long as it's ever going to get for one binary shift. Create it now.
      result = result.endBinaryShift(index + 1);
    }
    return result;
  }

  // Return the extra bits needed for the binary shift headers of the given state.
  public static int extraBinaryShiftCost(EncodingState state) {
    if (state.binaryShiftByteCount > 62) {
      return 21;  // B/S with extended length
    }
    if (state.binaryShiftByteCount > 31) {
      return 20;  // two B/S
    }
    if (state.binaryShiftByteCount > 0) {
      return 10;  // one B/S
    }
    return 0;
  }

  // Is this state better (in having a shorter output length) than "other".
  public boolean isBetterThanOrEqualTo(EncodingState other) {
    // Charges this state the latch into other's mode, so the comparison is made as if both ended
    // in the same mode.
    int newModeBitCount = this.bitCount + (EncoderTables.latchTable[mode][other.mode] >> 16);
    if (this.binaryShiftByteCount < other.binaryShiftByteCount) {
      // add additional B/S encoding cost of other, if any
      newModeBitCount += extraBinaryShiftCost(other) - extraBinaryShiftCost(this);
    } else if (this.binaryShiftByteCount > other.binaryShiftByteCount &&
        other.binaryShiftByteCount > 0) {
      // maximize the number of big binary shifts
      newModeBitCount += 10;  // 2 B/S = 2 * (5 + 10) vs. 1 * (10 + 10)
    }
    return newModeBitCount <= other.bitCount;
  }

  @Override
  public String toString() {
    // modeNames must have an entry for every mode value a state can hold.
    return String.format(
        "%s bits=%d bytes=%d", EncoderTables.modeNames[mode], bitCount,
        binaryShiftByteCount);
  }
}
