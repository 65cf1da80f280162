/*
 * Data binding for a layout with a ConstraintLayout root and four child views looked up by ID. The
 * public constructor maps the views into an array and passes the typed entries to
 * AccountSelectionBinding. With no variables, invalidation sets one dirty bit and executing
 * bindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CustomFontViewBinding extends AccountSelectionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each ID maps to its slot in the bindings array; slot 0 is reserved for the root, so
        // slots run 1 to 4 and mapBindings is asked for 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutContrer, 1);
        sViewsWithIds.put(R.id.cuentasTransferir, 2);
        sViewsWithIds.put(R.id.line_divider, 3);
        sViewsWithIds.put(R.id.btnContinuar, 4);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public CustomFontViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CustomFontViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass argument order differs from slot order: the button comes from slot 4, the
        // spinner from 2, then the text views from slots 3 and 1. A new view needs both an ID
        // entry above and a matching argument here.
        super(bindingComponent, root, 0
            , (ar.bramevan.custom.widget.CustomFontButton) bindings[4]
            , (ar.bramevan.custom.widget.MaterialSpinner) bindings[2]
            , (ar.bramevan.custom.widget.CustomFontTextView) bindings[3]
            , (ar.bramevan.custom.widget.CustomFontTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
