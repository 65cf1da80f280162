/*
 * Data binding for a layout with a CoordinatorLayout root, a Toolbar and a FrameLayout. The
 * constructor maps the view tree into a three-slot array and passes the toolbar and frame to the
 * superclass. Dirty flags track pending work, but executeBindings only clears them, because no
 * expression is bound here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualevik.dmds.R;

public class ToolbarLayoutBinding extends ContentToolbarBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots of the bindings array; slot 0 is read as the root in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131363123, 2);
    }

    @NonNull
    public final CoordinatorLayout mboundView0;
    /**
     * Starts with every bit set; the invalidateAll call in the constructor replaces it with 0x2.
     */
    public long mDirtyFlags = -1;

    public ToolbarLayoutBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarLayoutBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // Slot 2 is passed as the FrameLayout and slot 1 as the Toolbar, matching the slots put in
        // sViewsWithIds.
        super(component, view, 0, (FrameLayout) bindings[2], (Toolbar) bindings[1]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from invalidateAll until executeBindings clears the flags.
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 43 reports true. The value is cast to CheckDetailViewModel4, which throws for
        // another type, and it is not kept in a field. Any other id reports false.
        if (43 == variableId) {
            CheckDetailViewModel4 viewModel = (CheckDetailViewModel4) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
