/*
 * Data-binding class for a layout with no bound variables. The static id table tells mapBindings
 * which array slot each child view goes into, and the private constructor hands those views to the
 * superclass. The dirty-flag methods only track whether a rebind is pending, since executeBindings
 * has nothing to write.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;

public class ContentLayoutBinding3 extends GedBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each put maps a view resource id to its slot in the bindings array; slot 0 is left for
        // the root layout, which is why the public constructor asks mapBindings for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363056, 1);
        sViewsWithIds.put(2131364109, 2);
        sViewsWithIds.put(2131365803, 3);
        sViewsWithIds.put(2131365802, 4);
        sViewsWithIds.put(2131362514, 5);
        sViewsWithIds.put(2131362518, 6);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, so the binding reports pending work even before the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public ContentLayoutBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ContentLayoutBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomFontButton) bindings[5], (CustomFontButton) bindings[6], (ConstraintLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only work done here, so hasPendingBindings returns false
            // afterwards until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
