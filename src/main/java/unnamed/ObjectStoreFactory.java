package unnamed;

/**
 * The returned store and the source share the payload type T, which is fixed by type.
 */
public interface ObjectStoreFactory {
    /**
     * Creates an {@link i55} for the given name and payload class.
     */
    <T> i55<T> create(String name, Class<T> type, e55 settings, h55<T, byte[]> source);

}
