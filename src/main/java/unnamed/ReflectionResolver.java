/*
 * Pairs a check of whether a class is resolvable with a lookup of its ClearcutMetadataSource
 * adapter.
 */
package unnamed;

public interface ReflectionResolver {
    public boolean isResolvable(Class<?> p0);

    ClearcutMetadataSource getAdapter(Class<?> p0);
}
