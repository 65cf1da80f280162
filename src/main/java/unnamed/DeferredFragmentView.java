/*
 * Holds off creating a view until a lifecycle delegate is attached. The constructor keeps the
 * inflater, parent and saved state, and attachDelegate later uses them to create the view and
 * place it in the container.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class DeferredFragmentView implements LifecycleHost {
    public final DeferredLifecycleHelper helper;
    public final FrameLayout container;
    public final LayoutInflater inflater;
    public final ViewGroup parent;
    public final Bundle savedState;

    public DeferredFragmentView(DeferredLifecycleHelper deferredLifecycleHelper, FrameLayout container, LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
        this.helper = deferredLifecycleHelper;
        this.container = container;
        this.inflater = inflater;
        this.parent = parent;
        this.savedState = savedState;
    }

    @Override
    public final int zaa() {
        return 2;
    }

    @Override
    public final void attachDelegate(LifecycleDelegate lifecycleDelegate) {
        // The container is cleared first, so repeated attaches leave only the newest view. The
        // view is created by the object that DeferredLifecycleHelper.zaa returns for the stored
        // helper.
        this.container.removeAllViews();
        this.container.addView(DeferredLifecycleHelper.zaa(this.helper).onCreateView(this.inflater, this.parent, this.savedState));
    }
}
