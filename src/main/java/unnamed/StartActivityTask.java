/*
 * Deferred action that starts the stored intent for a result on the stored activity, using the
 * stored request code.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.internal.zag;

public final class StartActivityTask extends zag {

    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    @Override
    public final void zaa() {
        Intent intent = this.intent;
        // A null intent makes this a no-op, so no activity is started and no result comes back.
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }

    public StartActivityTask(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }
}
