package unnamed;

public final class SeatMapLayoutSpec extends BlockLayoutSpec {
    public SeatMapLayoutSpec() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public int blockLength(int row) {
        // blocks up to index 8 are one longer than the rest
        if (row <= 8) {
            return 156;
        }
        return 155;
    }

    @Override
    public int blockCount() {
        // Ten blocks: indices 0 to 8 are 156 long and index 9 is 155, so 1559 in total.
        return 10;
    }
}
