/*
 * Checks once, at class load, whether libcore.io.Memory and the Robolectric class can be loaded.
 * isAndroid is true only when the first loads and the second does not, so Robolectric runs count
 * as non-Android.
 */
package unnamed;

public final class PlatformDetector {

  public static final Class<?> androidMemoryClass;
  public static final boolean isRobolectric;

  static {
    Class<?> robolectric = null;
    Class<?> c = null;
    try {
      c = Class.forName("libcore.io.Memory");
    } catch (Throwable ignored) {
    }
    androidMemoryClass = c;
    try {
      robolectric = Class.forName("org.robolectric.Robolectric");
    } catch (Throwable ignored) {
    }
    isRobolectric = robolectric != null;
  }

  public static boolean isAndroid() {
    return (androidMemoryClass != null) && !isRobolectric;
  }
}
