package unnamed;

/**
 * Supplies a value of type V on demand through getValue.
 */
public interface ValueProvider<V> {
    V getValue();
}
