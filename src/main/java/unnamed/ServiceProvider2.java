package unnamed;

/**
 * Source of TypeSchema instances, one per requested class.
 */
public interface ServiceProvider2 {
    /**
     * Provides an instance of {@link TypeSchema} for the given class.
     *
     * @param cls the class for which a schema is needed.
     * @return an instance of {@link TypeSchema} for the given class.
     */
    <T> TypeSchema<T> provide(Class<T> cls);
}
