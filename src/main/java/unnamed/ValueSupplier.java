package unnamed;

/**
 * Has one method, so a lambda can implement it.
 */
public interface ValueSupplier<T> {
    /**
     * Get the data represented by this ValueSupplier
     *
     * @return The data represented by this ValueSupplier
     */
    T get();
}
