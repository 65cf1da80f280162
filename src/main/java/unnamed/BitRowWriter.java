package unnamed;

/**
 * Writes a row of bits, one byte per bit.
 */
public final class BitRowWriter {

    public final byte[] row;
    public int currentLocation;

    public BitRowWriter(int size) {
        row = new byte[size];
        currentLocation = 0;
    }

    /**
     * Fill specified amount of booleans (bits).
     *
     * @param bit   bit to be inserted
     * @param count number of inserted bits
     */
    public void fill(boolean bit, int count) {
        // There is no bounds check. Writing past the row size throws
        // ArrayIndexOutOfBoundsException, and a count of zero or less writes nothing.
        for (int i = 0; i < count; i++) {
            row[currentLocation++] = (byte) (bit ? 1 : 0);
        }
    }
}
