/*
 * Declares an abstract store type that adds no members to BaseKeyValueStore.
 */
package unnamed;

public abstract class AbstractKeyValueStore<K, V> extends BaseKeyValueStore<K, V> {
}
