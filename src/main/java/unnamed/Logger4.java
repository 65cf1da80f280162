package unnamed;

import android.util.Log;

/**
 * Debug log of the BlinkID SDK internals, tagged with the class of the object that logs.
 */
public final class Logger4 {

    private Logger4() {
    }

    public static void log(Object source, String message) {
        String tag = source == null ? "BlinkID" : source.getClass().getSimpleName();
        Log.d(tag, message);
    }
}
