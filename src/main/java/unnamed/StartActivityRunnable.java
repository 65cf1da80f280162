/*
 * Runnable that, when run, starts the stored intent from the stored activity; both are fixed at
 * construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class StartActivityRunnable implements Runnable {

    public final Activity activity;
    public final Intent intent;

    public StartActivityRunnable(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        activity.startActivity(intent);
    }
}
