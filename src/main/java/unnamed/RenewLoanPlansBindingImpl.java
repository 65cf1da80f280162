/*
 * Maps a layout holding a recycler view, a title and a legend text into the fields declared by
 * RenewLoanPlansBinding. Slot 0 of the bindings array is the root, and slots 1 to 3 are found by
 * id. The single dirty flag only records whether an empty rebind pass is still pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Binding of the fragment_insurance_plans layout (the new insurance's plans): it only looks up its views; the layout declares no
 * variables.
 */
public class RenewLoanPlansBindingImpl extends RenewLoanPlansBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The numbers are binding slots and must match the casts in the private constructor: slot
        // 1 is cast to RecyclerView, slot 2 to CustomFontTextView and slot 3 to TextView.
        sViewsWithIds.put(R.id.rvPlans, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tv_insurance_legend_contracting, 3);
    }

    public RenewLoanPlansBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root plus the three ids above. There are no includes, so sIncludes
        // stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RenewLoanPlansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (CustomFontTextView) bindings[2], (TextView) bindings[3]);
        // -1 marks every bit dirty until invalidateAll, called just below, narrows the flags to 1.
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, since no view gets a value from a variable.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The rebind it schedules ends in executeBindings, which only resets the flag.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, which tells the caller that the variable was not accepted.
        return false;
    }
}
