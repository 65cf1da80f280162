/*
 * LRU cache of CacheStore entries whose maxSize bounds the sum of the entries' size fields, not
 * the number of entries.
 */
package unnamed;

import android.util.LruCache;

public class SizedLruCache extends LruCache<String, CacheStore.Entry> {

    public SizedLruCache(CacheStore not_moved_value, int maxSize) {
        super(maxSize);
    }

    @Override
    public int sizeOf(String key, CacheStore.Entry value) {
        return value.size;
    }
}
