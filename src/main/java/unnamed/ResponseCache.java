/*
 * Single shared LRU cache of ParseContext responses keyed by request id. Once 20 entries are held,
 * the least recently used entry is evicted.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ResponseCache {

	public static final ResponseCache INSTANCE = new ResponseCache();

	public final LruCache<String, ParseContext> cache = new LruCache<>(20);

	@VisibleForTesting
	public ResponseCache() {}

	public void put(@Nullable String requestId, ParseContext response) {
		// Needed because LruCache throws NullPointerException for a null key.
		if (requestId == null) {
			return;
		}
		cache.put(requestId, response);
	}
}
