package unnamed;

/**
 * Represents a function that accepts one argument and produces a result.
 */
public interface Transformer7 {
    /**
     * Input and result are untyped Objects; callers cast the result themselves.
     */
    Object transform(Object input);
}
