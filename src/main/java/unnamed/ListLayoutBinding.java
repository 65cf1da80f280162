/*
 * Data binding for a layout whose root is a NestedScrollView with seven child views looked up by
 * id. The public constructor lets ViewDataBinding.mapBindings fill an 8-slot array, then hands the
 * slots to BaseDataBinding. Slot 0 is the root, and slots 1 to 7 are the ids registered in
 * sViewsWithIds. No expressions are bound: mDirtyFlags only records whether a rebind is pending,
 * and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontTextView;

import butterknife.R;

public class ListLayoutBinding extends BaseDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, so a new binding reports pending bindings until executeBindings
     * runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final NestedScrollView mboundView0;

    static {
        // The second argument is the slot index in the bindings array; for example, R.id.packages
        // lands in slot 7 and is passed to the parent as a RecyclerView.
        sViewsWithIds.put(R.id.bar, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.ic_success, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subTitle, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.packages, 7);
    }

    public ListLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (RelativeLayout) bindings[1], (CustomFontTextView) bindings[5], (CustomFontTextView) bindings[6], (ImageView) bindings[2], (RecyclerView) bindings[7], (CustomFontTextView) bindings[4]);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 43 is accepted. Its value is cast to InsurancePackViewModel but not
        // stored, and true is returned; a value of another type throws ClassCastException at the
        // cast.
        if (43 != variableId) {
            return false;
        }
        InsurancePackViewModel viewModel = (InsurancePackViewModel) variable;
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the instance lock, so hasPendingBindings and executeBindings see a
            // consistent flag.
            this.mDirtyFlags = 2;
        }
        requestRebind();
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
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
