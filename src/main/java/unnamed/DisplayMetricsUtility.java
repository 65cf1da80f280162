/*
 * Wraps Display.getRealMetrics so each caller gets a newly allocated DisplayMetrics filled with
 * the display's real metrics instead of supplying its own.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.Display;

public final class DisplayMetricsUtility {
    public static final String LOGTAG = LogConstants.LOG_PREFIX + "DisplayMetricsUtility";

    @Deprecated
    public static DisplayMetrics getRealMetrics(Display display) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);
        return displayMetrics;
    }
}
