/*
 * Hands out one NamedDelegatingLogger per name. It creates the logger on the first request and
 * caches it in a concurrent map, so later calls with the same name return the same instance.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ConcurrentInstanceRegistry implements ScreenResolver {
    public final ConcurrentMap<String, NamedDelegatingLogger> instances = new ConcurrentHashMap();

    @Override // unnamed.ScreenResolver
    public LoggerHandle resolve(String str) {
        NamedDelegatingLogger namedDelegatingLogger = this.instances.get(str);
        if (namedDelegatingLogger == null) {
            namedDelegatingLogger = new NamedDelegatingLogger(str);
            // If two threads race on a new name, putIfAbsent keeps the first logger stored. The
            // other thread discards its own logger and returns the stored one, so each name keeps
            // a single instance.
            NamedDelegatingLogger putIfAbsent = this.instances.putIfAbsent(str, namedDelegatingLogger);
            if (putIfAbsent != null) {
                return putIfAbsent;
            }
        }
        return namedDelegatingLogger;
    }
}
