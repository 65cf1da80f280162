package unnamed;

import android.util.Log;

/**
 * Debug log of the BlinkID SDK internals, tagged with the class of the object that logs.
 */
public final class Logger4 {

    private Logger4() {
    }

    public static void log(Object source, String message) {
        Log.d(tagOf(source), message);
    }

    public static void warn(Object source, String message) {
        Log.w(tagOf(source), message);
    }

    public static void error(Object source, Throwable error, String message) {
        Log.e(tagOf(source), message, error);
    }

    private static String tagOf(Object source) {
        if (source == null) {
            return "BlinkID";
        }
        return source instanceof Class ? ((Class<?>) source).getSimpleName() : source.getClass().getSimpleName();
    }
}
