package unnamed;

/**
 * A pair of an integer code and a string label.
 */
public class IntStringPair {

    /**
     * Both fields are final and set only in the constructor, so a pair never changes after it is
     * built.
     */
    public final int code;
    public final String label;

    /**
     * Construct a new entry with the provided code and label.
     *
     * @param code  The code of the entry.
     * @param label The label of the entry.
     */
    public IntStringPair(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
