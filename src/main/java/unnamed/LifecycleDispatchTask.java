package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzb;

public final class LifecycleDispatchTask
    implements Runnable
{

    @Override
    public final void run()
    {
        if (zzb.zza(stateHolder) > 0)
        {
            LifecycleCallback lifecyclecallback = callback;
            Bundle bundle;
            // onCreate gets the bundle stored under key, or null when zzb.zzb returns null.
            if (zzb.zzb(stateHolder) != null)
            {
                bundle = zzb.zzb(stateHolder).getBundle(key);
            } else
            {
                bundle = null;
            }
            lifecyclecallback.onCreate(bundle);
        }
        if (zzb.zza(stateHolder) >= 2)
        {
            callback.onStart();
        }
        if (zzb.zza(stateHolder) >= 3)
        {
            callback.onResume();
        }
        if (zzb.zza(stateHolder) >= 4)
        {
            callback.onStop();
        }
        if (zzb.zza(stateHolder) >= 5)
        {
            callback.onDestroy();
        }
    }

    public final LifecycleCallback callback;
    public final String key;
    public final zzb stateHolder;

    public LifecycleDispatchTask(zzb zzb1, LifecycleCallback lifecyclecallback, String s)
    {
        stateHolder = zzb1;
        callback = lifecyclecallback;
        key = s;
    }
}
