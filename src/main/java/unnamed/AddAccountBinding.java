/*
 * Exposes the views of an account-list layout as typed fields for a data binding class that has no
 * variables or observable fields. ViewDataBinding.mapBindings fills a ten-slot array, using the
 * sViewsWithIds table to place views by id. The private constructor hands those slots to the
 * superclass. The only state is mDirtyFlags: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import butterknife.R;

public class AddAccountBinding extends AccountsLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each layout view id to its slot in the bindings array; slots 2 through 9 set here
        // must match the indices cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362178, 2);
        sViewsWithIds.put(2131362594, 3);
        sViewsWithIds.put(2131363674, 4);
        sViewsWithIds.put(2131363675, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(2131365095, 7);
        sViewsWithIds.put(2131365429, 8);
        sViewsWithIds.put(2131365430, 9);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    public AddAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers slots 0 to 9, with slot 0 being the root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by mapBindings.
    private AddAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Superclass argument order differs from slot order, e.g. slot 6, the title view, is
        // passed last, so reordering the table requires matching casts here.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (Group) bindings[2],
                (CustomFontButton) bindings[3],
                (Guideline) bindings[4], (Guideline) bindings[5], (RecyclerView) bindings[7], (CustomFontTextView) bindings[8], (CustomFontTextView) bindings[9], (CustomFontTextView) bindings[6]);
        // Starts with all bits dirty; invalidateAll below then narrows this to 1.
        this.mDirtyFlags = -1L;
        this.addAccountLayer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this){
            // With no expressions to evaluate, executing only clears the flag, so
            // hasPendingBindings turns false.
            this.mDirtyFlags = 0;

        }
    }

    /**
     * @return true if bindings are still pending
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidates all binding expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized (this){
            mDirtyFlags = 1L;
        }
        // The flag is set under the lock, but the rebind request is made outside it.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // No variables exist, yet every variableId is reported as accepted.
        boolean variableSet = true;

        return variableSet;
    }
}
