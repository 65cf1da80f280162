package unnamed;

/**
 * Single-method source of a value typed as Object; callers cast it.
 */
public interface ValueProvider {
    Object getValue();
}
