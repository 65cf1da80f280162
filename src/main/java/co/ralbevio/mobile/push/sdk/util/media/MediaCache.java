package co.ralbevio.mobile.push.sdk.util.media;

import android.graphics.Bitmap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The image cache levels in the order they were added (memory first, then files). Lookups go
 * through the levels in turn; stores go to every level.
 */
public class MediaCache {
    private final List<ImageCache> levels = new CopyOnWriteArrayList<>();

    public void addCacheLevel(ImageCache level) {
        levels.add(level);
    }

    /**
     * The cached image, or null. With copyToFasterLevels, an image found in a later level is also
     * stored in the levels before it.
     */
    public Bitmap getImage(String url, boolean copyToFasterLevels) {
        for (int i = 0; i < levels.size(); i++) {
            Bitmap image = levels.get(i).getImage(url);
            if (image != null) {
                if (copyToFasterLevels) {
                    for (int j = 0; j < i; j++) {
                        levels.get(j).storeImage(url, image);
                    }
                }
                return image;
            }
        }
        return null;
    }

    public boolean storeImage(String url, Bitmap image) {
        boolean stored = false;
        for (ImageCache level : levels) {
            stored |= level.storeImage(url, image);
        }
        return stored;
    }
}
