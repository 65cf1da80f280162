package unnamed;

/**
 * Maps one value to another.
 * @param <A> the input type
 * @param <B> the result type
 */
public interface Transformer2<A, B> {
    /**
     * The interface sets no rule for null input or result.
     */
    B transform(A t);
}
