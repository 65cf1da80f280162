/*
 * Works out the screen orientation as an ActivityInfo constant from the display rotation and the
 * current width and height, which together reveal whether the device is naturally portrait or
 * landscape.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

public class DisplayUtils {

    /**
     * The current screen orientation as an ActivityInfo.SCREEN_ORIENTATION_* value, worked out from
     * the display rotation and whether the device is naturally portrait or landscape.
     */
    public static int getScreenOrientation(Context context) {
        final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        final int rotation = display.getRotation();
        final DisplayMetrics metrics = new DisplayMetrics();
        // The metrics describe the display as currently rotated, so width and height swap when the
        // rotation changes.
        display.getMetrics(metrics);
        final int width = metrics.widthPixels;
        final int height = metrics.heightPixels;
        // A natural-portrait device is taller than wide at 0 and 180 degrees.
        final boolean naturalPortrait = ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width)
                || ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height);
        // For example, a phone reporting 2340x1080 at ROTATION_90 is wider than tall at 90
        // degrees, so it counts as natural portrait and the answer is LANDSCAPE.
        if (naturalPortrait) {
            switch (rotation) {
                case Surface.ROTATION_90:
                    return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                case Surface.ROTATION_180:
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                case Surface.ROTATION_270:
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                default:
                    return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }
        }
        // Natural-landscape devices, such as a tablet reporting 1920x1200 at ROTATION_0, land
        // here, and so does a square display, since neither size is strictly larger. Each rotation
        // then maps one quarter-turn away from the portrait table above, so 90 degrees gives
        // PORTRAIT.
        switch (rotation) {
            case Surface.ROTATION_90:
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            case Surface.ROTATION_180:
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            case Surface.ROTATION_270:
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            default:
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
    }
}
