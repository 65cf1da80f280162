package unnamed;

/**
 * Value stored in a Cell.
 */
public interface CellContent {
}
