/*
 * Binds a layout of cards, frames and images inside a ScrollView, with no binding variables or
 * expressions. The class maps the views into the superclass fields and keeps only the dirty-flag
 * cycle. invalidateAll marks one bit, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SectionCardsBinding extends AccessionsStopDebitBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each of the eleven listed keys to its slot, 1 to 11, in the twelve-slot array; slot 0,
     * the root ScrollView, is not in this table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362780, 1);
        sViewsWithIds.put(2131365409, 2);
        sViewsWithIds.put(2131364222, 3);
        sViewsWithIds.put(2131364131, 4);
        sViewsWithIds.put(2131362777, 5);
        sViewsWithIds.put(2131365159, 6);
        sViewsWithIds.put(2131364129, 7);
        sViewsWithIds.put(2131362734, 8);
        sViewsWithIds.put(2131361867, 9);
        sViewsWithIds.put(2131364221, 10);
        sViewsWithIds.put(2131364112, 11);
    }
    public long mDirtyFlags = -1L;

    public SectionCardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SectionCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[9]
                , (CardView) bindings[8]
                , (CardView) bindings[5]
                , (CardView) bindings[1]
                , (ImageView) bindings[11]
                , (ImageView) bindings[7]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[3]
                , (FrameLayout) bindings[6]
                , (ScrollView) bindings[0]
                , (FrameLayout) bindings[2]
        );
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is used; it keeps hasPendingBindings true until the next
            // executeBindings.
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

    /**
     * Every id is reported as accepted, yet no value is stored or read.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a rebind only clears the pending bit, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
