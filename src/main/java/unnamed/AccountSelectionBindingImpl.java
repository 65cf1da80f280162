/*
 * Connects the account_selection layout to four typed views: mapBindings fills five slots, slot 0
 * with the root LinearLayout and slots 1 to 4 with the ids in sViewsWithIds, and the private
 * constructor hands slots 4 down to 1 to the superclass. With no variables and no observed fields,
 * binding only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MaterialSpinner;

/** Binding for account_selection (the e-check screens' account choice): its four views, no variables; the root is slot 0. */
public class AccountSelectionBindingImpl extends AccountSelectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the bindings array; these slot numbers must match the casts
        // in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_caption, 1);
        sViewsWithIds.put(R.id.spinner_label, 2);
        sViewsWithIds.put(R.id.cuenta_spinner, 3);
        sViewsWithIds.put(R.id.continuar_btn, 4);
    }

    @NonNull
    public final LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll sets the value to 1, so a new binding
     * reports pending work until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public AccountSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AccountSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomFontButton) bindings[4], (MaterialSpinner) bindings[3],
                (CustomFontTextView) bindings[2], (CustomFontTextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so executing only marks the binding clean.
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
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    /**
     * Returns false for every change: zero local fields were passed to the superclass, so nothing
     * is observed.
     */
    @Override
    public boolean onFieldChange(int index, Object variable, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
