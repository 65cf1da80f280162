/*
 * Binds the advanced search layout's views for data binding. The static table maps each view id to
 * a slot index, and mapBindings fills a 12-slot array from the root, with slot 0 being the root
 * itself. The private constructor then casts each slot to the type the base class expects. The
 * layout has no variables, so the dirty flag only tracks whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

/**
 * Binding for R.layout.fragment_autodebit_advanced_search (FragmentAutodebitAdvancedSearchBinding),
 * which has no variables: each view with an id has its slot, and executeBindings has nothing to set.
 */
public class AutodebitAdvancedSearchBinding2 extends FragmentAutodebitAdvancedSearchBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each index here must match the slot the private constructor reads: toolbar is slot 1 and
        // the search button is slot 11.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.spStatus, 2);
        sViewsWithIds.put(R.id.spAccount, 3);
        sViewsWithIds.put(R.id.tilCompany, 4);
        sViewsWithIds.put(R.id.etCompany, 5);
        sViewsWithIds.put(R.id.tilDateFrom, 6);
        sViewsWithIds.put(R.id.etDateFrom, 7);
        sViewsWithIds.put(R.id.tilDateTo, 8);
        sViewsWithIds.put(R.id.etDateTo, 9);
        sViewsWithIds.put(R.id.tvClearAdvanceSearch, 10);
        sViewsWithIds.put(R.id.btnSearchAutodebitAdvancedSearch, 11);
    }

    /**
     * Starts with all bits set (-1) until the constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public AutodebitAdvancedSearchBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root at 0 plus the eleven ids mapped at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AutodebitAdvancedSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomFontButton) bindings[11], (EditText) bindings[5], (EditText) bindings[7],
                (EditText) bindings[9], (MaterialSpinner) bindings[3], (MaterialSpinner) bindings[2], (CustomTextInputLayout) bindings[4],
                (CustomTextInputLayout) bindings[6], (CustomTextInputLayout) bindings[8], (Toolbar) bindings[1], (TextView) bindings[10]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once it has been mapped, and setRootTag then ties this binding
        // to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes happen under the binding's own lock, the same one hasPendingBindings and
        // executeBindings use.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so no id is taken.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
