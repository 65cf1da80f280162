/*
 * Data-binding class for a layout with nineteen mapped views and no bound variables. The static
 * table assigns eighteen child ids to slots 1 to 18, and mapBindings fills a nineteen-slot array
 * with the root in slot 0. The constructor passes every slot to the superclass with its widget
 * type. The dirty-flag methods only record whether a rebind was requested.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontButton;

public class RechargeFragmentBinding extends LoansBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers are the indexes used in the private constructor's casts, so moving an entry
        // here means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364200, 1);
        sViewsWithIds.put(2131364490, 2);
        sViewsWithIds.put(2131363120, 3);
        sViewsWithIds.put(2131361831, 4);
        sViewsWithIds.put(2131365978, 5);
        sViewsWithIds.put(2131363118, 6);
        sViewsWithIds.put(2131365103, 7);
        sViewsWithIds.put(2131366077, 8);
        sViewsWithIds.put(2131363105, 9);
        sViewsWithIds.put(2131363124, 10);
        sViewsWithIds.put(2131365953, 11);
        sViewsWithIds.put(2131363125, 12);
        sViewsWithIds.put(2131366070, 13);
        sViewsWithIds.put(2131364419, 14);
        sViewsWithIds.put(2131365975, 15);
        sViewsWithIds.put(2131364418, 16);
        sViewsWithIds.put(2131364420, 17);
        sViewsWithIds.put(2131362526, 18);
    }

    /**
     * Begins at -1, so the binding counts as pending even before invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public RechargeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private RechargeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, is passed to the superclass like the other slots, so
        // this class keeps no root field of its own; slot 8 is typed only as View.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (CustomFontButton) bindings[18], (RelativeLayout) bindings[9], (RelativeLayout) bindings[6], (LinearLayout) bindings[3], (RelativeLayout) bindings[10], (RelativeLayout) bindings[12], (ConstraintLayout) bindings[1], (TextView) bindings[16], (LinearLayout) bindings[14], (TextView) bindings[17], (TextView) bindings[2], (ConstraintLayout) bindings[0], (RecyclerView) bindings[7], (TextView) bindings[15], (TextView) bindings[5], (TextView) bindings[11], (View) bindings[8], (ImageView) bindings[13]);
        // rechargeLayout is a superclass field; its tag is cleared here after mapping.
        rechargeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        // Only the flag is reset; no view values are written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
