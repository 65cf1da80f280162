/*
 * Data binding for a toolbar screen layout that binds no variables. It maps ten views into slots,
 * passes them to the base class, and tracks only a dirty flag that invalidation sets and
 * executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualevik.dmds.R;

public class ToolbarScreenBinding extends ToolbarScreenBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // Nine views are found by id into slots 1 to 9. Slot 0 is the root, passed as the first
        // ConstraintLayout argument, so ten slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363637, 1);
        sViewsWithIds.put(2131363913, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(2131365720, 4);
        sViewsWithIds.put(2131365486, 5);
        sViewsWithIds.put(2131364629, 6);
        sViewsWithIds.put(2131364993, 7);
        sViewsWithIds.put(R.id.progress_circular, 8);
        sViewsWithIds.put(2131364314, 9);
    }

    public ToolbarScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and shared by every constructor argument.
    private ToolbarScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the base constructor's parameters; a view of another
        // type fails here with ClassCastException.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (FrameLayout) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[9],
                (FragmentContainerView) bindings[6],
                (ProgressBar) bindings[8],
                (ConstraintLayout) bindings[7],
                (SwipeRefreshLayout) bindings[5],
                (TextView) bindings[4],
                (Toolbar) bindings[3]);
        // All bits stay set until invalidateAll below narrows the value to 1 and schedules the
        // first bind.
        this.mDirtyFlags = -1L;
        this.backgroundLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and ignored, because there are no variables to store.
        return true;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; a bind pass updates no view.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }
}
