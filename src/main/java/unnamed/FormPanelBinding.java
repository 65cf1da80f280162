/*
 * Data-binding class for a form layout. It finds sixteen views by id in one pass, hands fifteen of
 * them to the PayCouponBinding base, and keeps the root ConstraintLayout itself. The layout has no
 * binding variables or observed fields, so binding reduces to dirty-flag bookkeeping:
 * invalidateAll marks the binding dirty and requests a rebind, executeBindings clears the flag,
 * and setVariable stores nothing.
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

public class FormPanelBinding extends PayCouponBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root, and
     * slots 1 to 15 come from this table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    public FormPanelBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 16 is the array size: the root plus the fifteen mapped ids. sIncludes is null because no
        // included layouts are bound.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, sIncludes, sViewsWithIds));
    }

    private FormPanelBinding(DataBindingComponent component, View root, Object[] binding) {
        // The base constructor takes the views in a different order from their slots; for example,
        // the spinner in slot 12 is the first view argument. Each cast must match the type of the
        // view at that id, and the 0 says there are no observed fields.
        super(component, root, 0, (MaterialSpinner) binding[12], (CustomFontButton) binding[15], (CustomFontTextView) binding[3], (CustomFontTextView) binding[2], (CustomFontTextView) binding[7], (CustomFontTextView) binding[6], (LinearLayout) binding[13], (LinearLayout) binding[8], (EditText) binding[11], (CustomTextInputLayout) binding[10], (SwitchCompat) binding[9], (CustomFontButton) binding[14], (ScrollView) binding[1], (CustomFontTextView) binding[5], (CustomFontTextView) binding[4]);
        // -1 sets every dirty bit until invalidateAll below narrows the flag to 1.
        mDirtyFlags = -1;

        mboundView0 = (ConstraintLayout) binding[0];
        // Clears the tag mapBindings used to find the root. setRootTag then ties the root view to
        // this binding.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, because the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, @Nullable Object object, int fieldId) {
        // No observed fields exist, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Reports every variable id as handled and stores no value.
        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131365236, 1);
        sViewsWithIds.put(2131363016, 2);
        sViewsWithIds.put(2131363015, 3);
        sViewsWithIds.put(2131365762, 4);
        sViewsWithIds.put(2131365761, 5);
        sViewsWithIds.put(2131363390, 6);
        sViewsWithIds.put(2131363388, 7);
        sViewsWithIds.put(2131364808, 8);
        sViewsWithIds.put(2131364811, 9);
        sViewsWithIds.put(2131364810, 10);
        sViewsWithIds.put(2131364809, 11);
        sViewsWithIds.put(2131361904, 12);
        sViewsWithIds.put(2131364209, 13);
        sViewsWithIds.put(2131364868, 14);
        sViewsWithIds.put(2131362427, 15);
    }
}
