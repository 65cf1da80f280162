/*
 * Data binding for a layout with a LinearLayout root and eight child views looked up by ID, among
 * them two guidelines, a RecyclerView, a spinner, three text views and a button. The public
 * constructor maps them into an array and passes the typed entries to RecyclerAccountsBinding.
 * There are no variables, so invalidation sets one dirty bit that executeBindings just clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import butterknife.R;

public class LinearRootBinding extends RecyclerAccountsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // IDs map to bindings slots 1 to 8; slot 0 holds the root, so mapBindings is asked for 9
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContent, 1);
        sViewsWithIds.put(R.id.cuentasTransferir, 2);
        sViewsWithIds.put(R.id.gdLeft, 3);
        sViewsWithIds.put(R.id.gdRight, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
        sViewsWithIds.put(R.id.btnContinuar, 8);
    }
    /**
     * All bits are set at start; invalidateAll in the constructor replaces them with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public LinearRootBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LinearRootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor, not slot order: button 8, guidelines 3 and
        // 4, RecyclerView 6, spinner 2, then text views 7, 5 and 1. This list and sViewsWithIds
        // must change together.
        super(bindingComponent, root, 0
            , (ar.bramevan.custom.widget.CustomFontButton) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (ar.bramevan.custom.widget.MaterialSpinner) bindings[2]
            , (ar.bramevan.custom.widget.CustomFontTextView) bindings[7]
            , (ar.bramevan.custom.widget.CustomFontTextView) bindings[5]
            , (ar.bramevan.custom.widget.CustomFontTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true until executeBindings zeroes the flags.
     */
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
        return true;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

@Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
