/*
 * Binds a card layout whose root card, one image and one text view are mapped from the root view
 * once and handed to the superclass. No variables or observable fields are bound. Pending work is
 * tracked by a single bit in mDirtyFlags: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it. setVariable returns true for any id without storing anything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardItemBinding extends CardItemBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Maps each view that has an id but no binding tag to its slot in the bindings array:
        // show_snackbar to 1 and dismissPendingTimer to 2, with slot 0 holding the tagged root
        // card.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.show_snackbar, 1);
        sViewsWithIds.put(R.id.dismissPendingTimer, 2);
    }

    public CardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root at index 0 plus the two ids mapped in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and then handed to the superclass.
    private CardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        // All bits stay set only until invalidateAll below replaces the word with 1.
        this.mDirtyFlags = -1;
        // Clears the tag that mapBindings used to find this view.
        this.cardBtn.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, so hasPendingBindings reports true until the next
            // executeBindings resets the word to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
