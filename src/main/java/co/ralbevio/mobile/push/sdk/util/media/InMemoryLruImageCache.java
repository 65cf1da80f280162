package co.ralbevio.mobile.push.sdk.util.media;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Images kept in memory up to a byte capacity, least recently used dropped first.
 */
public class InMemoryLruImageCache implements ImageCache {
    private final LruCache<String, Bitmap> cache;

    public InMemoryLruImageCache(int capacityInBytes) {
        cache = new LruCache<String, Bitmap>(Math.max(1, capacityInBytes)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    @Override
    public Bitmap getImage(String url) {
        return cache.get(url);
    }

    @Override
    public boolean hasImage(String url) {
        return cache.get(url) != null;
    }

    @Override
    public boolean storeImage(String url, Bitmap image) {
        if (url == null || image == null) {
            return false;
        }
        cache.put(url, image);
        return true;
    }
}
