package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.zag;

/**
 * Callback to start activity for result {@see LifecycleFragment#startActivityForResult}.
 */
public final class StartActivityForResultCallback extends zag {
    
    /** Intent to start activity. */
    public final Intent intent;
    
    /** Lifecycle fragment to start activity with the intent. */
    public final LifecycleFragment fragment;

    public StartActivityForResultCallback(Intent intent, LifecycleFragment fragment) {
        this.intent = intent;
        this.fragment = fragment;
    }

    @Override
    public final void zaa() {
        // A null intent starts nothing. Any result handler must expect request code 2.
        if (intent != null) {
            fragment.startActivityForResult(intent, 2);
        }
    }
}
