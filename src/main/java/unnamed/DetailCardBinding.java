/*
 * Binds a card layout that has no bindable variables. The public constructor maps 11 views out of
 * the root, and the private constructor passes them to the superclass, clears the card's tag, tags
 * the root and marks the binding dirty. executeBindings only clears the dirty flag, because
 * nothing is bound to data.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public class DetailCardBinding extends AccountItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 through 10 of the binding array. Slot 0 is not listed in this
     * table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public DetailCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the array that mapBindings fills, and the private constructor casts
        // its slots by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DetailCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[4], (CardView) bindings[0], (Group) bindings[10], (TextView) bindings[3], (MaterialTextView) bindings[9], (ImageView) bindings[2], (MaterialTextView) bindings[5], (MaterialTextView) bindings[7], (MaterialTextView) bindings[8], (MaterialTextView) bindings[6]);
        // mapBindings reads view tags to find views, so clearing the tag afterwards leaves it
        // free.
        this.card.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Stays true from invalidateAll until executeBindings clears the flag.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a rebind only resets the flag.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every id and does not store the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361882, 1);
        sViewsWithIds.put(2131364342, 2);
        sViewsWithIds.put(2131363995, 3);
        sViewsWithIds.put(2131362163, 4);
        sViewsWithIds.put(2131365403, 5);
        sViewsWithIds.put(2131365923, 6);
        sViewsWithIds.put(2131365910, 7);
        sViewsWithIds.put(2131365911, 8);
        sViewsWithIds.put(2131364226, 9);
        sViewsWithIds.put(2131363712, 10);
    }
}
