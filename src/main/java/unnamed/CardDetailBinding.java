/*
 * Binds a layout whose root is a ConstraintLayout and hands six of its child views, found through
 * the sViewsWithIds table, to the SuccessScreenBinding4 constructor. No variables or observable
 * fields are bound, so one dirty flag drives the binding cycle: invalidateAll sets it and requests
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public class CardDetailBinding extends SuccessScreenBinding4 {

    public CardDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: slot 0 holds the root view, and slots 1 to 6 hold the
        // views whose ids sViewsWithIds maps to those indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the array order, so slot 4 comes
        // first and slot 1 is cast to ImageView; renumbering an id in sViewsWithIds means changing
        // its index and cast here too.
        super(bindingComponent, root, 0, (CustomFontButton) bindings[4], (CustomFontButton) bindings[5], (CustomFontButton) bindings[3],
                (ImageView) bindings[1], (CustomFontTextView) bindings[6], (CustomFontTextView) bindings[2]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the root's tag before setRootTag associates this binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each index must fall in 1..6, inside the 7-slot array and clear of slot 0, which holds
        // the root.
        sViewsWithIds.put(R.id.transactionSearchResultLayout, 1);
        sViewsWithIds.put(R.id.transaction_icon, 2);
        sViewsWithIds.put(R.id.go_to_financial, 3);
        sViewsWithIds.put(R.id.request_movements, 4);
        sViewsWithIds.put(R.id.movementID, 5);
        sViewsWithIds.put(R.id.go_to_home, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flag is the whole pass; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, so 1 works as well as the all-ones start
                // value.
                mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value.
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* Flag for invalidateAll() */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
