/*
 * Binds a layout of nineteen views to the fields that BillPaymentBinding declares. The public
 * constructor has mapBindings fill a nineteen-slot array, using sViewsWithIds to place each view
 * that has an id. The private constructor then casts those slots into the superclass fields. The
 * layout has no variables or observed fields, so the binding tracks only a dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

public class FragmentBindingImpl extends BillPaymentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Any nonzero value means a rebind is pending. The constructor starts it at -1, and
     * invalidateAll then sets it to 1.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(2131365236, 1);
        sViewsWithIds.put(2131363016, 2);
        sViewsWithIds.put(2131363015, 3);
        sViewsWithIds.put(2131365762, 4);
        sViewsWithIds.put(2131362299, 5);
        sViewsWithIds.put(2131364894, 6);
        sViewsWithIds.put(2131364893, 7);
        sViewsWithIds.put(2131363389, 8);
        sViewsWithIds.put(2131363388, 9);
        sViewsWithIds.put(2131364808, 10);
        sViewsWithIds.put(2131364811, 11);
        sViewsWithIds.put(2131364810, 12);
        sViewsWithIds.put(2131364809, 13);
        sViewsWithIds.put(2131361904, 14);
        sViewsWithIds.put(2131364209, 15);
        sViewsWithIds.put(2131362598, 16);
        sViewsWithIds.put(2131362539, 17);
        sViewsWithIds.put(2131362586, 18);
    }

    public FragmentBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Nineteen slots, which is the root at slot 0 plus the 18 ids registered in the static
        // block.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private FragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The slot order must match the superclass constructor's parameter order. For example,
        // slot 14 becomes the MaterialSpinner, slot 1 the ScrollView and slot 4 the last
        // CustomFontTextView.
        super(dataBindingComponent, view, 0, (MaterialSpinner) bindings[14], (CustomFontTextView) bindings[5], (CustomFontButton) bindings[17], (CustomFontButton) bindings[18], (CustomFontButton) bindings[16], (CustomFontTextView) bindings[3], (CustomFontTextView) bindings[2], (CustomFontTextView) bindings[9], (LinearLayout) bindings[8], (LinearLayout) bindings[15], (LinearLayout) bindings[10], (EditText) bindings[13], (CustomTextInputLayout) bindings[12], (SwitchCompat) bindings[11], (CustomFontTextView) bindings[7], (CustomFontTextView) bindings[6], (ScrollView) bindings[1], (CustomFontTextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag on the root view, and setRootTag then attaches this binding to the
        // inflated view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No variables need to reach the views, so running the bindings only resets the dirty
            // flag to zero.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs after the flag is set, so a hasPendingBindings call made before the rebind already
        // reports true.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without storing the value.
        return true;
    }
}
