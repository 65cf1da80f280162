/*
 * Adapts a DeferredLifecycleHelper to LifecycleHost. It returns the fixed container id 4, and when
 * handed a delegate it ignores it and calls onStart on the object that DeferredLifecycleHelper.zaa
 * returns for the stored helper.
 */
package unnamed;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class DeferredLifecycleCallback implements LifecycleHost {

    public final DeferredLifecycleHelper helper;

    public DeferredLifecycleCallback(DeferredLifecycleHelper helper) {
        this.helper = helper;
    }

    @Override
    public final int getContainerId() {
        return 4;
    }

    @Override
    public final void attachDelegate(LifecycleDelegate delegate) {

        DeferredLifecycleHelper.zaa(helper).onStart();

    }

}
