/*
 * Replays callbacks on a LifecycleCallback according to the integer from zzd.zza. Above 0 it calls
 * onCreate, and each threshold from 2 to 5 adds onStart, onResume, onStop and onDestroy, in that
 * order. For example, 3 gives onCreate, onStart and onResume.
 */
package unnamed;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzd;

public final class LifecycleDispatchRunnable implements Runnable {
    public final zzd lifecycleFragment;
    public final LifecycleCallback callback;
    public final String key;

    public LifecycleDispatchRunnable(zzd lifecycleFragment, LifecycleCallback lifecycleCallback, String key) {
        this.lifecycleFragment = lifecycleFragment;
        this.callback = lifecycleCallback;
        this.key = key;
    }

    @Override
    public final void run() {
        if (zzd.zza(this.lifecycleFragment) > 0) {
            // onCreate gets the bundle stored under key from zzd.zzb, or null when zzd.zzb returns
            // null. The value from zzd.zza is read again before each step.
            this.callback.onCreate(zzd.zzb(this.lifecycleFragment) != null ? zzd.zzb(this.lifecycleFragment).getBundle(this.key) : null);
        }
        if (zzd.zza(this.lifecycleFragment) >= 2) {
            this.callback.onStart();
        }
        if (zzd.zza(this.lifecycleFragment) >= 3) {
            this.callback.onResume();
        }
        if (zzd.zza(this.lifecycleFragment) >= 4) {
            this.callback.onStop();
        }
        if (zzd.zza(this.lifecycleFragment) >= 5) {
            this.callback.onDestroy();
        }
    }
}
