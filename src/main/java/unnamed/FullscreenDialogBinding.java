/*
 * Data binding for a fullscreen dialog layout whose root FrameLayout holds an included
 * FullscreenDialogBinding2 and ten other bound views. Its own expressions are empty:
 * executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner each forward to the
 * included layout. Changes reported by that layout are recorded in mDirtyFlags, which is guarded
 * by synchronized blocks on this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FullscreenDialogBinding extends CaptureLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots in total. Slot 0, the root, includes the fullscreen_dialog_view layout into
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"fullscreen_dialog_view"}, new int[]{1}, new int[]{R.layout.fullscreen_dialog_view});
        // Maps each view id to its slot, 2 through 10, in the bindings array that mapBindings
        // fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362707, 2);
        sViewsWithIds.put(2131362706, 3);
        sViewsWithIds.put(2131362705, 4);
        sViewsWithIds.put(2131365192, 5);
        sViewsWithIds.put(2131362704, 6);
        sViewsWithIds.put(2131363809, 7);
        sViewsWithIds.put(2131363048, 8);
        sViewsWithIds.put(2131363127, 9);
        sViewsWithIds.put(2131364975, 10);
    }

    @NonNull
    public final FrameLayout mboundView0;
    /**
     * Bit 1 is set when the included layout reports a change and bit 2 by invalidateAll. Zero
     * means nothing is pending.
     */
    public long mDirtyFlags = -1L;

    public FullscreenDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FullscreenDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast of each slot must match the view type at that position in the layout, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 1, (TextView) bindings[6], (ImageView) bindings[4], (Guideline) bindings[3], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[8], (FrameLayout) bindings[9], (FullscreenDialogBinding2) bindings[1], (TextView) bindings[7], (ImageView) bindings[10], (FrameLayout) bindings[5]);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Forces a first rebind of both this binding and the included layout.
        this.invalidateAll();
    }

    public final boolean markDirtyFlag(int field) {
        switch(field) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing before executing means a change reported during execution leaves a fresh
            // flag for the next pass.
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.fullscreenLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending work if either this binding or the included layout still has some.
        return this.fullscreenLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.fullscreenLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object variable, int field) {
        switch(index) {
            // Index 0 is the observed included layout. Any field change from it sets bit 1 through
            // markDirtyFlag.
            case 0:
                FullscreenDialogBinding2 layout = (FullscreenDialogBinding2) variable;
                return this.markDirtyFlag(field);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.fullscreenLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }

}
