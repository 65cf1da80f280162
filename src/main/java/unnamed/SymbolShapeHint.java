package unnamed;

/**
 * Symbol Shape Hint.
 */
public enum SymbolShapeHint {

    /**
     * No constraint, so either a square or a rectangular symbol may be chosen.
     */
    FORCE_NONE,

    /**
     * Force square symbol matrix
     */
    FORCE_SQUARE,

    /**
     * Force rectangular symbol matrix
     */
    FORCE_RECTANGLE
}
