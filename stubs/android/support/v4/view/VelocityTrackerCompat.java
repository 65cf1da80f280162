/*
 * Stand-in for the Android support library's VelocityTrackerCompat (com.android.support:support-compat, which the
 * slidinguppanel 3.4.0 AAR was built against, is not served offline): only the members that AAR calls, each the
 * framework's own VelocityTracker call.
 */
package android.support.v4.view;

import android.view.VelocityTracker;

public final class VelocityTrackerCompat {
    private VelocityTrackerCompat() {
    }

    public static float getXVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getXVelocity(pointerId);
    }

    public static float getYVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getYVelocity(pointerId);
    }
}
