/*
 * Keeps one Android activity lifecycle callbacks object in a public mutable field.
 */
package unnamed;

import android.app.Application;

public class ActivityLifecycleHolder {
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;
}
