/*
 * Data binding for a layout with a root ConstraintLayout and four mapped child views, a button, a
 * spinner and two text views; it binds no variables, so its dirty flag only records whether a
 * rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MaterialSpinner;

public class PaymentSelectionBinding extends AccountSelectionBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    public PaymentSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: slot 0 is the root view, and slots 1 to 4 come from the
        // view ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PaymentSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets the slots in this order: button 4, spinner 2, text view 3, text view
        // 1.
        super(bindingComponent, root, 0, (CustomFontButton) bindings[4], (MaterialSpinner) bindings[2], (CustomFontTextView) bindings[3], (CustomFontTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        // invalidateAll sets the flag to 1 and requests a rebind, and executeBindings later clears
        // it to 0.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work, so hasPendingBindings is false after each run.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array used by the constructor.
        sViewsWithIds.put(2131365751, 1);
        sViewsWithIds.put(2131363175, 2);
        sViewsWithIds.put(2131365364, 3);
        sViewsWithIds.put(2131363127, 4);
    }
}
