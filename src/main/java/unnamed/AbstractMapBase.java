package unnamed;

/**
 * Root of the key-value pair maps; AbstractPairMap builds on it.
 */
public abstract class AbstractMapBase<K, V> {
}
