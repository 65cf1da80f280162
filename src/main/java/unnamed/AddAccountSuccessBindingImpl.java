/*
 * Data-binding implementation for a layout whose root is a ScrollView. The public constructor has
 * mapBindings walk the view tree into a seven-slot array, using sViewsWithIds to place each listed
 * view, and the private constructor hands the typed slots to the superclass. No variables or
 * observed fields are bound, so the dirty flag only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevik.dmds.R;

public class AddAccountSuccessBindingImpl extends AddAccountSuccessBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is a view id, as R.id.txtMessage shows, and each value is the slot in the
        // bindings array where mapBindings stores that view; slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363674, 1);
        sViewsWithIds.put(2131363675, 2);
        sViewsWithIds.put(2131363921, 3);
        sViewsWithIds.put(R.id.txtMessage, 4);
        sViewsWithIds.put(2131362498, 5);
        sViewsWithIds.put(2131362519, 6);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public AddAccountSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus the six ids registered above, so the count must grow if another
        // id is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddAccountSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked; each cast must match the view found at
        // that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (ar.bramevan.custom.widget.CustomFontButton) bindings[5]
            , (ar.bramevan.custom.widget.CustomFontButton) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (ar.bramevan.custom.widget.CustomFontTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so setting it is enough to make hasPendingBindings report
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id even though no variable is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to views, so running the bindings only clears the flag that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
