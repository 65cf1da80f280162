/*
 * Tag-based logger whose isLoggable accepts a level at or above logLevel, which starts at 4, or
 * any level Log.isLoggable enables for the tag; for example, level 3 is decided by Log.isLoggable.
 */
package unnamed;

import android.util.Log;

public class Logger5 {
    public static final String TAG = "FirebaseCrashlytics";
    public static final Logger5 DEFAULT = new Logger5(TAG);
    public int logLevel;
    public final String tag;

    public Logger5(String tag) {
        this.tag = tag;
        this.logLevel = 4;
    }

    public final boolean isLoggable(int level) {
        return this.logLevel <= level || Log.isLoggable(this.tag, level);
    }

    public void logDebug(String message, Throwable throwable) {
        isLoggable(3);
    }
}
