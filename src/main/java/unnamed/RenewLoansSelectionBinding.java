/*
 * Declares the view fields of the loan selection layout and also fills them. inflate builds the
 * layout through ViewDataBinding.inflateInternal and casts the result to this class. The public
 * constructor has mapBindings fill a four-slot array from the root and the ids, and the private
 * constructor casts each slot into its field. The dirty flag only shows whether an empty rebind
 * pass is pending, so nothing is ever written to the views here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.MacroFontButton;
import ar.bramevan.util.ui.CheckBoxTriStates;

/**
 * Binding for R.layout.fragment_renew_loans_selection: the select-all box, the list of loans to renew and the
 * continue button. The layout has no variables, so executeBindings has nothing to set.
 */
public class RenewLoansSelectionBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so every bit is dirty, until the constructor's invalidateAll replaces it with
     * 1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final MacroFontButton btnContinue;
    @NonNull
    public final CheckBoxTriStates checkLoanAll;
    @NonNull
    public final RecyclerView recyclerViewLoans;

    static {
        // Slot 0 is the root, so the three views take slots 1 to 3.
        sViewsWithIds.put(R.id.btn_continue, 1);
        sViewsWithIds.put(R.id.check_loan_all, 2);
        sViewsWithIds.put(R.id.recyclerViewLoans, 3);
    }

    public RenewLoansSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 is the root plus the three ids put in the static block. A new id needs
        // both a larger size and a new cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RenewLoansSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the slot given to that id in the static block. A swapped slot would
        // throw ClassCastException here.
        this.btnContinue = (MacroFontButton) bindings[1];
        this.checkLoanAll = (CheckBoxTriStates) bindings[2];
        this.recyclerViewLoans = (RecyclerView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is slot 0. Its tag is cleared once mapBindings has found it, and setRootTag
        // then ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first, empty, binding pass.
        invalidateAll();
    }

    @NonNull
    public static RenewLoansSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds only when the binding created for this layout is of this class.
        return (RenewLoansSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_renew_loans_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the flags collapse to the one bit this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass clears the flags.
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
        // Clearing the flags under the lock is all a pass does, because no view depends on a
        // variable.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so a change never asks for a rebind.
        return false;
    }
}
