/*
 * Data binding class for a form layout with a LinearLayout root. mapBindings collects views by id
 * into a 26-slot array, and the private constructor hands them to the ContactDataBinding base,
 * cast to text fields, input layouts, spinners and containers. setVariable accepts only variable
 * id 43, and executeBindings just clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

public class FormLayoutBinding extends ContactDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Keys are view ids and values are slots 1 to 25 in the bindings array. Slot 0, the root,
        // has no entry here.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363075, 1);
        sViewsWithIds.put(2131364358, 2);
        sViewsWithIds.put(2131364359, 3);
        sViewsWithIds.put(2131364812, 4);
        sViewsWithIds.put(2131363423, 5);
        sViewsWithIds.put(2131363415, 6);
        sViewsWithIds.put(2131363419, 7);
        sViewsWithIds.put(2131364936, 8);
        sViewsWithIds.put(2131364938, 9);
        sViewsWithIds.put(2131364814, 10);
        sViewsWithIds.put(2131364708, 11);
        sViewsWithIds.put(2131363024, 12);
        sViewsWithIds.put(2131362389, 13);
        sViewsWithIds.put(2131362386, 14);
        sViewsWithIds.put(2131362855, 15);
        sViewsWithIds.put(2131362854, 16);
        sViewsWithIds.put(2131365070, 17);
        sViewsWithIds.put(2131365067, 18);
        sViewsWithIds.put(2131365066, 19);
        sViewsWithIds.put(2131365069, 20);
        sViewsWithIds.put(2131365068, 21);
        sViewsWithIds.put(2131364889, 22);
        sViewsWithIds.put(2131364897, 23);
        sViewsWithIds.put(2131364903, 24);
        sViewsWithIds.put(2131364895, 25);
    }

    public FormLayoutBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 26 slots cover index 0 for the root plus the 25 ids listed above. No included layouts
        // are passed.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 26, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private FormLayoutBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        // Every slot is cast to the type the base constructor expects at that position, so a slot
        // holding a different view type fails here with ClassCastException.
        super(dataBindingComponent, view, 0, (EditText) bindings[14], (CustomTextInputLayout) bindings[13], (EditText) bindings[16], (CustomTextInputLayout) bindings[15], (CustomTextInputLayout) bindings[12], (CustomFontTextView) bindings[1], (EditText) bindings[6], (CustomTextInputLayout) bindings[7], (CustomTextInputLayout) bindings[5], (CustomFontTextView) bindings[2], (MaterialSpinner) bindings[3], (LinearLayout) bindings[11], (LinearLayout) bindings[4], (LinearLayout) bindings[10], (CustomFontTextView) bindings[22], (CustomFontTextView) bindings[25], (CustomFontTextView) bindings[23], (MaterialSpinner) bindings[24], (CustomFontTextView) bindings[8], (MaterialSpinner) bindings[9], (EditText) bindings[19], (CustomTextInputLayout) bindings[18], (EditText) bindings[21], (CustomTextInputLayout) bindings[20], (CustomTextInputLayout) bindings[17]);
        // Starts with all bits set, until invalidateAll below narrows the flag to 2.
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // The root's tag is cleared, and setRootTag then records this binding on the root view.
        linearLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from the view model. The pass only clears the flag, under the same
            // lock used by invalidateAll and hasPendingBindings.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag counts as pending, so the 2 set by invalidateAll reads as true.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is rejected with false. For example, id 42 returns false, and id
        // 43 goes on to the cast.
        if (43 != variableId) {
            return false;
        }
        // A non-null value of another type throws ClassCastException here. A null value passes the
        // cast, and the method returns true.
        InsurancePurchaseViewModel viewModel = (InsurancePurchaseViewModel) variable;
        return true;
    }
}
