/*
 * Stand-in for the Android support library's ViewCompat (com.android.support:support-compat, which the
 * slidinguppanel 3.4.0 AAR was built against, is not served offline): only the members that AAR calls, each the
 * framework's own View call.
 */
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static boolean canScrollHorizontally(View view, int direction) {
        return view.canScrollHorizontally(direction);
    }

    public static boolean canScrollVertically(View view, int direction) {
        return view.canScrollVertically(direction);
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    public static void setTranslationY(View view, float value) {
        view.setTranslationY(value);
    }
}
