/*
 * Binds a coordinator layout that holds a toolbar and a fees frame to the ContentToolbarBinding
 * base. Its one variable changes nothing on screen, so executeBindings only clears the dirty flag
 * that invalidateAll sets.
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

public class ActivityQuickActionCessionBindingImpl extends ContentToolbarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar takes slot 1 and layout_fees slot 2; slot 0 is the coordinator root, three slots
     * in all.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layout_fees, 2);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityQuickActionCessionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // use mapBindings API to get all views
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityQuickActionCessionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects the frame before the toolbar, so slot 2 is passed ahead of slot 1, the
        // reverse of the id table.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (Toolbar) bindings[1]
        );

        this.mboundView0 = (CoordinatorLayout) bindings[0];

        this.mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 rather than 1; hasPendingBindings only tests for nonzero, so either
            // value reports a rebind as pending.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 43 is the only variable id accepted. Any other id returns false, so the caller knows
        // it was not taken, and a non-null value of another type fails the cast.
        if (43 == variableId) {
            // the view model is accepted but not bound to any view
            CheckDetailViewModel2 viewmodel = (CheckDetailViewModel2) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
