/*
 * Builds log tags with a "TRuntime." prefix and formats a message only when its tag is loggable at
 * the requested level.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

public final class RuntimeLog {
	public static final int MAX_LOG_TAG_SIZE_IN_SDK_N = 23;
	public static final String LOG_PREFIX = "TRuntime.";

	public static void logDebug(String tag, String format, Object obj) {
		if (Log.isLoggable(getLogTag(tag), Log.DEBUG)) {
			String.format(format, obj);
		}
	}

	public static void logDebugArgs(String tag, String format, Object... args) {
		if (Log.isLoggable(getLogTag(tag), Log.DEBUG)) {
			String.format(format, args);
		}
	}

	public static void logInfo(String tag, String format, Object obj) {
		if (Log.isLoggable(getLogTag(tag), Log.INFO)) {
			String.format(format, obj);
		}
	}

	public static String getLogTag(String tag) {
		String logTag;
		// Before Android O, Log.isLoggable rejects tags longer than 23 characters, so they are
		// cut; for example, "SchedulerConfigUtils" becomes "TRuntime.SchedulerConfi".
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			String concatTag = LOG_PREFIX + tag;
			if (concatTag.length() > MAX_LOG_TAG_SIZE_IN_SDK_N) {
				logTag = concatTag.substring(0, MAX_LOG_TAG_SIZE_IN_SDK_N);
			} else {
				logTag = concatTag;
			}
		} else {
			// From O on, the full prefixed tag is used unchanged.
			logTag = LOG_PREFIX + tag;
		}

		return logTag;
	}
}
