/*
 * Callback handed a map from Long keys to loaded Bitmap objects.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.HashMap;

public interface BitmapCacheCallback {
    void onBitmapsLoaded(HashMap<Long, Bitmap> bitmapHashMap);
}
