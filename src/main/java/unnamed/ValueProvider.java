package unnamed;

/**
 * Single-method source of a value; raw users get it typed as Object and cast it.
 */
public interface ValueProvider<V> {
    V getValue();
}
