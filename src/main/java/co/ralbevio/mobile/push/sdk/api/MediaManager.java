package co.ralbevio.mobile.push.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.widget.ImageView;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.media.FileSystemLruImageCache;
import co.ralbevio.mobile.push.sdk.util.media.InMemoryLruImageCache;
import co.ralbevio.mobile.push.sdk.util.media.MediaCache;
import co.ralbevio.mobile.push.sdk.util.media.MediaLoader;

/**
 * Manages the behavior of the {@link MediaCache} by providing a litany of static utility methods for {@link Bitmap} transfer
 */
public class MediaManager implements SdkTags
{
    public final static String TAG = "MediaManager";

    /**
     * A single static cache is shared by every caller of this class. initCache adds levels to this
     * same instance.
     */
    public static final MediaCache MEDIA_CACHE = new MediaCache();

    /**
     * Initializes the cache with the provided value as maximum capacity
     *
     * @param context the application context
     * @param config the SDK configuration to get the cache details from
     */
    public static void initCache(Context context, MceSdkConfiguration config)
    {
        Logger.d(TAG, "Initializing media cache:" +
                        (config.isUseInMemoryImageCache() ? " [" + config.getInMemoryImageCacheCapacityInMB() + "MB memory cache]" : "") +
                        (config.isUseFileImageCache() ? " [" + config.getFileImageCacheCapacityInMB() + "MB file cache]" : ""),
                "Notif");

        // The in-memory level is added before the file level. If both flags are false, no level is
        // added here.
        if (config.isUseInMemoryImageCache())
        {
            // The byte count is computed in int. The default of 20 MB gives 20 * 1024 * 1024 =
            // 20,971,520, and 2048 MB or more exceeds the int range.
            MEDIA_CACHE.addCacheLevel(new InMemoryLruImageCache(config.getInMemoryImageCacheCapacityInMB() * 1024 * 1024));
        }

        if (config.isUseFileImageCache())
        {
            // The 1024L literals make this long arithmetic, so large values cannot wrap. The
            // default of 100 MB gives 104,857,600 bytes.
            MEDIA_CACHE.addCacheLevel(new FileSystemLruImageCache(context, config.getFileImageCacheCapacityInMB() * 1024L * 1024L));
        }
    }

    /**
     * Returns the complete, configured cache object
     *
     * @return the complete image cache
     */
    public static MediaCache getImageCache()
    {
        return MEDIA_CACHE;
    }

    /**
     * Loads an image from cache or from url asynchronously
     *
     * @param url the image url
     * @param screenSize the screen size (used for image scaling)
     * @param onImageLoadTask the callback object to be notified once the image is loaded
     */
    public static void loadImage(String url, Point screenSize, OnImageLoadTask onImageLoadTask)
    {
        MediaLoader.loadImage(url, screenSize, onImageLoadTask);
    }

    /**
     * Loads an image from cache or from URL synchronously
     *
     * @param url the image url
     * @param screenSize the screen size (used for image scaling)
     * @param onImageLoadTask the callback object to be notified once the image is loaded
     */
    public static void loadImageInCurrentThread(String url, Point screenSize, OnImageLoadTask onImageLoadTask)
    {
        MediaLoader.loadImageInCurrentThread(url, screenSize, onImageLoadTask);
    }

    /**
     * Loads an image from cache or from URL synchronously
     *
     * @param url the image url
     */
    public static void loadImageInCurrentThread(String url)
    {
        // No screen size and no callback are passed, so this caller receives no result.
        MediaLoader.loadImageInCurrentThread(url, null, null);
    }

    /**
     * Loads an image into the provided {@link ImageView}, utilizes the {@link #loadImage} method to load the image
     *
     * @param url the image url to be loaded
     * @param target the target view to load the image into
     * @param activity the activity that is controlling the target view
     */
    public static void setImage(String url, ImageView target, Activity activity)
    {
        Bitmap bitmap = MEDIA_CACHE.getImage(url, true);

        if (bitmap != null)
        {
            // On a cache hit, the view is updated synchronously on the calling thread without
            // posting to the UI thread.
            target.setImageBitmap(bitmap);
        } else
        {
            final OnImageLoadTask onImageLoadTask = new UpdateViewTask(activity, target);

            Point screenSize = new Point();
            // The default display size is passed on for image scaling.
            activity.getWindowManager().getDefaultDisplay().getSize(screenSize);

            loadImage(url, screenSize, onImageLoadTask);
        }
    }

    /**
     * Used as a view update callback and updates the views in the UI thread if the corresponding image was loaded
     */
    public static class UpdateViewTask implements OnImageLoadTask
    {
        public ImageView imageView;
        public Activity activity;

        public UpdateViewTask(Activity activity, ImageView imageView)
        {
            this.activity = activity;
            this.imageView = imageView;
        }

        @Override
        public void imageLoaded(final String url, final Bitmap bitmap)
        {
            // imageLoaded is called from the loading thread, so the view update is posted to the
            // UI thread.
            activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Exceptions are caught and logged so they do not propagate out of the posted
                    // runnable.
                    try
                    {
                        imageView.setImageBitmap(bitmap);
                    } catch (Exception e)
                    {
                        Logger.e(TAG, "Error while setting image", e, "Notif");
                    }
                }
            });
        }

        /**
         * A failed load leaves the view unchanged.
         */
        @Override
        public void imageLoadFailed(String url)
        {
            // Ignore
        }
    }

    /**
     * Interface for callbacks
     */
    public interface OnImageLoadTask
    {
        /**
         * Called from the loading thread asynchronously whenever an image was loaded successfully
         *
         * @param url the url of the image that was loaded successfully
         * @param bitmap the image {@link Bitmap}
         */
        void imageLoaded(String url, Bitmap bitmap);

        /**
         * Called from the loading thread asynchronously whenever an image failed to load
         *
         * @param url the url of the image that failed to load
         */
        void imageLoadFailed(String url);
    }


}
