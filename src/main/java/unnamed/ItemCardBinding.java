/*
 * Data-binding class for a card item layout with 13 view slots. Slot 0 is the root
 * ConstraintLayout and slots 1 to 12 are mapped from the ids in sViewsWithIds. It declares no
 * variables, so binding only tracks and clears a dirty flag.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCardBinding extends SendPaymentButtonsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each id to the slot index in the bindings array that mapBindings fills, and that
        // the constructor below reads by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131364253, 1);
        sViewsWithIds.put(2131364254, 2);
        sViewsWithIds.put(2131365981, 3);
        sViewsWithIds.put(2131363730, 4);
        sViewsWithIds.put(2131362520, 5);
        sViewsWithIds.put(2131365946, 6);
        sViewsWithIds.put(2131363726, 7);
        sViewsWithIds.put(2131362513, 8);
        sViewsWithIds.put(2131365939, 9);
        sViewsWithIds.put(2131363728, 10);
        sViewsWithIds.put(2131362517, 11);
        sViewsWithIds.put(2131365945, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 must equal the number of slots, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are in the order of the superclass constructor's parameters, not in slot
        // order. Reordering them would pass views to the wrong fields or fail a cast.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[8]
                , (android.widget.ImageButton) bindings[11]
                , (android.widget.ImageButton) bindings[5]
                , (androidx.constraintlayout.widget.Group) bindings[7]
                , (androidx.constraintlayout.widget.Group) bindings[10]
                , (androidx.constraintlayout.widget.Group) bindings[4]
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // All reads and writes of mDirtyFlags are made under this object's lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and reported as set, since the layout has nothing to bind.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step, after which hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
