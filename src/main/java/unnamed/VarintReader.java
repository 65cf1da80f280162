/*
 * Decodes integers packed into a String as 13-bit groups, starting at position and advancing it
 * past each value.
 */
package unnamed;

public final class VarintReader {

    public final String info;

    public int position;

    public VarintReader(String packedInfo) {
        this.info = packedInfo;
        this.position = 0;
    }

    public final int readPackedInt() {
        // A char below 0xd800 ends a value; chars from 0xd800 up add their low 13 bits, lowest
        // group first. Example: 0xe001 then 0x0002 gives 1 | (2 << 13) = 16385.
        char currentChar = info.charAt(position++);

        if (currentChar < 0xd800) {
            return currentChar;
        }

        int result = currentChar & 0x1fff;
        int shift = 13;

        while (true) {
            currentChar = info.charAt(position++);

            if (currentChar < 0xd800) {
                return result | (currentChar << shift);
            }

            result |= ((currentChar & 0x1fff) << shift);
            shift += 13;

        }
    }
}
