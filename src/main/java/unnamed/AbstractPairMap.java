package unnamed;

/**
 * Abstract base class which models key-value pairs.
 *
 * @param <K> The type used to identify entries in this map.
 * @param <V> The type used for values in this map.
 */
public abstract class AbstractPairMap<K, V>
        extends AbstractMapBase<K, V> {
}
