/*
 * Data binding for a form layout with no bound variables. A static table maps fifteen view ids to
 * slots in a bindings array, the constructor hands those views to the parent binding, and slot 0
 * holds the root ConstraintLayout. The bind cycle tracks only one dirty flag: invalidateAll sets
 * it and requests a rebind, executeBindings clears it without updating any view, and
 * hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;

import com.google.android.material.textfield.TextInputLayout;

public class FormLayoutBinding2 extends JudicialAccountBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a view id to its index in the bindings array. Index 0 is reserved for the
     * root, so entries use 1 to 15.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so bindings count as pending until executeBindings first clears the flag to 0.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(2131365236, 1);
        sViewsWithIds.put(2131365893, 2);
        sViewsWithIds.put(2131365648, 3);
        sViewsWithIds.put(2131365353, 4);
        sViewsWithIds.put(2131365642, 5);
        sViewsWithIds.put(2131363482, 6);
        sViewsWithIds.put(2131365645, 7);
        sViewsWithIds.put(2131363485, 8);
        sViewsWithIds.put(2131365638, 9);
        sViewsWithIds.put(2131365349, 10);
        sViewsWithIds.put(2131364692, 11);
        sViewsWithIds.put(2131363461, 12);
        sViewsWithIds.put(2131364209, 13);
        sViewsWithIds.put(2131362547, 14);
        sViewsWithIds.put(2131362541, 15);
    }

    public FormLayoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots hold the root plus the fifteen mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FormLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array index must match the value registered in sViewsWithIds; the parent's
        // parameter order differs from index order, so adding or moving a view means editing both
        // places.
        super(bindingComponent, root, 0, (CustomFontButton) bindings[15], (CustomFontButton) bindings[14], (CustomFontTextView) bindings[12], (EditText) bindings[6], (EditText) bindings[8], (LinearLayout) bindings[13], (LinearLayout) bindings[11], (ScrollView) bindings[1], (AutoCompleteTextView) bindings[10], (AutoCompleteTextView) bindings[4], (TextInputLayout) bindings[9], (CustomTextInputLayout) bindings[5], (CustomTextInputLayout) bindings[7], (TextInputLayout) bindings[3], (CustomFontTextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's own tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Reports success for any variable id without storing anything.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the dirty flag, because no view values are bound here.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
