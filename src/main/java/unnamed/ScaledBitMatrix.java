/*
 * Grid of height rows, each a BitRowWriter of (width + 4) * 17 + 1 units, with a current-row
 * cursor. toScaledBytes repeats each stored row scaleY times vertically and each byte scaleX times
 * horizontally, writing the rows in reverse order.
 */
package unnamed;

public final class ScaledBitMatrix {

    public final BitRowWriter[] matrix;
    public final int width;
    public final int height;
    public int currentRow;

    public ScaledBitMatrix(int height, int width) {
        this.matrix = new BitRowWriter[height];
        for (int i = 0; i < this.matrix.length; i++) {
            this.matrix[i] = new BitRowWriter(1 + ((width + 4) * 17));
        }
        this.width = 17 * width;
        this.height = height;
        // -1 means no row is selected yet, so getCurrentRow throws ArrayIndexOutOfBoundsException
        // until the cursor is moved.
        this.currentRow = -1;
    }

    public BitRowWriter getCurrentRow() {
        return this.matrix[this.currentRow];
    }

    public byte[][] toScaledBytes(int scaleX, int scaleY) {
        int arrayHeight = this.height * scaleY;
        int arrayWidth = this.width * scaleX;
        byte[][] retArray = new byte[arrayHeight][arrayWidth];

        int rowLength = this.height * scaleY;
        for (int i = 0; i < rowLength; i++) {
            // Output rows are filled bottom-up. For example, with height 2 and scaleY 3, matrix
            // row 0 fills output rows 5, 4 and 3, and matrix row 1 fills rows 2, 1 and 0.
            int index = (rowLength - i) - 1;
            BitRowWriter row = this.matrix[i / scaleY];
            // Each output row is built at the writer row's length times scaleX and replaces the
            // row allocated above.
            byte[] bytes = new byte[(row.row.length * scaleX)];
            int scaledLength = bytes.length;
            for (int j = 0; j < scaledLength; j++) {
                bytes[j] = row.row[j / scaleX];
            }
            retArray[index] = bytes;
        }
        return retArray;
    }

}
