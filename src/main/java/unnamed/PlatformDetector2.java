/*
 * Probes once, when the class loads, for an Android core memory class and for the Robolectric test
 * framework, and caches both results in static fields that isRealAndroid combines.
 */
package unnamed;

public final class PlatformDetector2 {
    public static final Class<?> memoryClass = findMemoryClass();
    public static final boolean hasRobolectric = isRobolectricPresent();

    private static Class<?> findMemoryClass() {
        try {
            return Class.forName("libcore.io.Memory");
        } catch (Throwable e) {
            return null;
        }
    }

    private static boolean isRobolectricPresent() {
        try {
            return Class.forName("org.robolectric.Robolectric") != null;
        } catch (Throwable e) {
            return false;
        }
    }

    // True when the Android memory class is present and not running under Robolectric.
    public static boolean isRealAndroid() {
        return memoryClass != null && !hasRobolectric;
    }
}
