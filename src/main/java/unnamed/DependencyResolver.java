/*
 * Lookup contract that returns instances, sets, or ValueProvider3 wrappers of them, addressed by
 * Class or by Key.
 */
package unnamed;

import java.util.Set;

public interface DependencyResolver {
    <T> T get(Class<T> type);

    <T> ValueProvider3<T> getProvider(Key<T> key);

    <T> ValueProvider3<T> getClassProvider(Class<T> type);

    <T> Set<T> getSet(Key<T> key);

    <T> ValueProvider3<Set<T>> getSetProvider(Key<T> key);

    <T> T getByKey(Key<T> key);
}
