/*
 * Holds a DeferredLifecycleHelper and a saved Bundle. When a(...) runs, it calls onCreate with
 * that Bundle on the delegate fetched from the helper and ignores the argument passed in. zaa
 * returns the constant 1.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class DeferredCreateCallback implements ag5 {
    public final DeferredLifecycleHelper helper;
    public final Bundle savedState;

    public DeferredCreateCallback(DeferredLifecycleHelper deferredLifecycleHelper, Bundle bundle) {
        this.helper = deferredLifecycleHelper;
        this.savedState = bundle;
    }

    @Override
    public final void a(LifecycleDelegate lifecycleDelegate) {
        DeferredLifecycleHelper.zaa(this.helper).onCreate(this.savedState);
    }

    @Override
    public final int zaa() {
        return 1;
    }
}
