/*
 * Immutable grid cell with its row, column and content; the constructor takes the row before the
 * column.
 */
package unnamed;

public final class Cell {
    public final int column;
    public final int row;
    public final CellContent value;

    public Cell(int row, int column, CellContent value) {
        this.row = row;
        this.column = column;
        this.value = value;
    }
}
