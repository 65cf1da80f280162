package unnamed;

/**
 * Root of the key-value store types; AbstractKeyValueStore adds the abstract level.
 */
public abstract class BaseKeyValueStore<K, V> {
}
