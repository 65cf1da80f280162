/*
 * Binds the reversal advanced-search layout for data binding. mapBindings fills 14 slots: slot 0
 * holds the root and slots 1 to 13 come from the id table. The private constructor casts slots 1
 * to 13 in the order AdvancedSearchBinding's constructor takes them and keeps the root
 * LinearLayout for itself. No variables are declared, so invalidateAll, hasPendingBindings and
 * executeBindings only set, read and clear a single pending flag under the binding's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for R.layout.fragment_autodebit_reversa_advanced_search (the autodebit reversal advanced
 * search): the root and the 13 views AdvancedSearchBinding holds, no variables.
 */
public class AutodebitReversaAdvancedSearchBinding extends AdvancedSearchBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set (-1) until the constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Slot 0 is the root; the views follow in the order the base's constructor takes them.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.btnSearchAutodebitAdvancedSearch, 2);
        sViewsWithIds.put(R.id.etCompany, 3);
        sViewsWithIds.put(R.id.et_date_from, 4);
        sViewsWithIds.put(R.id.et_date_to, 5);
        sViewsWithIds.put(R.id.scroll_container, 6);
        sViewsWithIds.put(R.id.sp_account, 7);
        sViewsWithIds.put(R.id.spStatus, 8);
        sViewsWithIds.put(R.id.tilCompany, 9);
        sViewsWithIds.put(R.id.tilDateFrom, 10);
        sViewsWithIds.put(R.id.tilDateTo, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.tvClearAdvanceSearch, 13);
    }

    public AutodebitReversaAdvancedSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the 13 ids mapped at 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AutodebitReversaAdvancedSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Several slots share a type, so the table's order matters beyond the casts. sp_account
        // (slot 7) and spStatus (slot 8) are both MaterialSpinner, and swapping their indices
        // would still run but bind each spinner to the other's field. The same holds for the three
        // EditTexts in slots 3 to 5.
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[1],
                (CustomFontButton) bindings[2],
                (EditText) bindings[3],
                (EditText) bindings[4],
                (EditText) bindings[5],
                (ScrollView) bindings[6],
                (MaterialSpinner) bindings[7],
                (MaterialSpinner) bindings[8],
                (CustomTextInputLayout) bindings[9],
                (CustomTextInputLayout) bindings[10],
                (CustomTextInputLayout) bindings[11],
                (Toolbar) bindings[12],
                (TextView) bindings[13]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once it has been mapped, and setRootTag then ties this binding
        // to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flag, and again after each
            // invalidateAll.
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
        // The base was given 0 local fields, so nothing is observed and no change is ever
        // reported.
        return false;
    }
}
