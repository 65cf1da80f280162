/*
 * Mutable static settings for a viewer: a debug flag, part size, thumbnail ratio, preload offset,
 * two cache sizes and a zoom range of 1 to 10.
 */
package unnamed;

public class ViewerConfig {
    public static boolean DEBUG_MODE = false;

    public static float PART_SIZE = 256f;
    public static float THUMBNAIL_RATIO = 0.3f;
    public static int PRELOAD_OFFSET = 20;

    public static class CacheSizes {
        public static int CACHE_SIZE = 120;
        public static int THUMBNAILS_CACHE_SIZE = 8;
    }

    public static class ZoomLimits {
        public static float MINIMUM_ZOOM = 1;
        public static float MAXIMUM_ZOOM = 10;
    }
}
