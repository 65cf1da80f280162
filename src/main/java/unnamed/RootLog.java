package unnamed;

import android.util.Log;

/**
 * Log of the root check, under one tag.
 */
public class RootLog {
    public static final String TAG = "RootCheck";

    public static void log(String message) {
        Log.v(TAG, message);
    }
}
