package unnamed;

import java.util.Arrays;

/**
 * <p>A simple, fast array of bits, represented compactly by an array of ints internally.</p>
 *
 */
public final class BitVector implements Cloneable {

  /**
   * Bit i lives in bits[i / 32] at position i % 32, least significant first. size counts the bits
   * in use, and capacity is bits.length * 32.
   */
  public int[] bits;
  public int size;

  public BitVector() {
    this.size = 0;
    this.bits = new int[1];
  }

  public BitVector(int[] bits, int size) {
    this.bits = bits;
    this.size = size;
  }

  /**
   * @return The desired bit, as a boolean.
   */
  public boolean getBit(int i) {
    // i & 0x1F equals i % 32 for non-negative i. An index past the capacity throws
    // ArrayIndexOutOfBoundsException.
    return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
  }

  /**
   * Appends one bit to the vector.
   *
   * @param bit The bit to append.
   */
  public void append(boolean bit) {
    ensureCapacity(size + 1);
    if (bit) {
      bits[size / 32] |= 1 << (size & 0x1F);
    }
    size++;
  }

  /**
   * Appends <code>numBits</code> bits of <code>value</code> to the vector.
   *
   * @param value The <code>int</code> containing the bits to append.
   * @param numBits The number of bits of <code>value</code> to append
   *  (sorted from most-significant to least significant).
   */
  public void appendBits(int value, int numBits) {
    // 0 appends nothing, and 32 is the widest an int can supply.
    if (numBits < 0 || numBits > 32) {
      throw new IllegalArgumentException("Num bits must be between 0 and 32");
    }
    ensureCapacity(size + numBits);
    for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
      // Bits go in most significant first, e.g. appendBits(0b101, 3) appends true, false, true.
      append(((value >> (numBitsLeft - 1)) & 0x01) == 1);
    }
  }

  /**
   * Appends the <code>bit</code>s of <code>other</code> to the vector.
   *
   * @param other The other {@link BitVector}.
   */
  public void appendVector(BitVector other) {
    // The size is read once, so appending a vector to itself copies only its original bits.
    // Reserving space up front keeps the loop from reallocating.
    int otherSize = other.size;
    ensureCapacity(size + otherSize);
    for (int i = 0; i < otherSize; i++) {
      append(other.getBit(i));
    }
  }

  /**
   * @return The number of bytes needed to hold the bits of the vector.
   */
  public int sizeInBytes() {
    // Rounds up, e.g. 9 bits need 2 bytes and 0 bits need 0 bytes.
    return (size + Byte.SIZE - 1) / Byte.SIZE;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The array is copied so the clone and the original never share storage.
    return new BitVector(bits.clone(), size);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BitVector)) {
      return false;
    }
    BitVector other = (BitVector) o;
    // Whole arrays are compared, so the same bits held in arrays of different lengths are not
    // equal.
    return size == other.size && Arrays.equals(bits, other.bits);
  }

  @Override
  public int hashCode() {
    return 31 * size + Arrays.hashCode(bits);
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(size + (size / 8) + 1);
    for (int i = 0; i < size; i++) {
      // A space starts every group of 8 bits, e.g. 10 set bits print as " XXXXXXXX XX".
      if ((i & 0x07) == 0) {
        result.append(' ');
      }
      result.append(getBit(i) ? 'X' : '.');
    }
    return result.toString();
  }

  /**
   * @param newSize How many bits the vector should be able to store
   */
  public final void ensureCapacity(int newSize) {
    // bits.length << 5 is the capacity in bits. It grows to exactly the words needed, e.g. 33 bits
    // need 2 ints.
    if (newSize > (bits.length << 5)) {
      int[] newBits = new int[(newSize + 31) / 32];
      System.arraycopy(bits, 0, newBits, 0, bits.length);
      bits = newBits;
    }
  }

}
