/*
 * Binds an inflated form row layout to typed views. mapBindings fills a seven-slot array from the
 * root tree; slots 1 to 6 go to the superclass as two text views, a spinner and three guidelines,
 * and slot 0 is kept as the root container. No variables are bound, so the dirty flags only toggle
 * between marked and cleared.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import butterknife.R;

public class FormFieldsBinding extends ValueSpinnerBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here must match the casts in the private constructor: 1 and 2 are
        // TextViews, 3 is the Spinner, and 4 to 6 are Guidelines.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363804, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(2131365373, 3);
        sViewsWithIds.put(2131363762, 4);
        sViewsWithIds.put(2131363763, 5);
        sViewsWithIds.put(2131363764, 6);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll resets the value to 1.
     */
    public long mDirtyFlags = -1L;

    public FormFieldsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FormFieldsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,(Guideline) bindings[4], (Guideline) bindings[5], (Guideline) bindings[6], (TextView) bindings[1], (Spinner) bindings[3], (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // Asks the data binding framework to schedule executeBindings, which then clears the flag.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
