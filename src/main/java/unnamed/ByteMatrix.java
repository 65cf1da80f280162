/*
 * Stores a grid of bytes as rows indexed bytes[y][x], while get, set and setBoolean take x before
 * y; setBoolean stores 1 or 0. toString prints each cell as two characters, " 0" for 0, " 1" for 1
 * and two spaces for any other value, with a newline after every row.
 */
package unnamed;

import java.lang.reflect.Array;

public final class ByteMatrix {
    public final byte[][] bytes;
    public final int height;
    public final int width;

    public ByteMatrix(int width, int height) {
        this.bytes = (byte[][]) Array.newInstance(byte.class, new int[]{height, width});
        this.width = width;
        this.height = height;
    }

    public byte get(int x, int y) {
        return this.bytes[y][x];
    }

    public void set(int x, int y, int value) {
        // The int is narrowed to its low 8 bits, so 300 is stored as 44 and 255 reads back as -1.
        this.bytes[y][x] = (byte) value;
    }

    public void setBoolean(int x, int y, boolean value) {
        this.bytes[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(((this.width * 2) * this.height) + 2);
        for (int y = 0; y < this.height; y++) {
            byte[] bytesY = this.bytes[y];
            for (int x = 0; x < this.width; x++) {
                byte b = bytesY[x];
                if (b == 0) {
                    result.append(" 0");
                } else if (b != 1) {
                    result.append("  ");
                } else {
                    result.append(" 1");
                }
            }
            result.append('\n');
        }
        return result.toString();
    }
}
