package unnamed;

/**
 * Defines the possible severity levels.
 */
public enum Severity {

    WARNING,

    ERROR,

    HIDDEN;

    /**
     * A new array is built on each call, so callers may change it.
     */
    public static final Severity[] getAll() {
        return new Severity[] { WARNING, ERROR, HIDDEN };
    }
}
