package co.ralbevio.mobile.push.sdk.util.media;

import android.graphics.Bitmap;

/**
 * One level of the image cache, keyed by image URL.
 */
public interface ImageCache {
    /** Whether images stored here outlive the process. */
    boolean isPersistent();

    Bitmap getImage(String url);

    boolean hasImage(String url);

    boolean storeImage(String url, Bitmap image);
}
