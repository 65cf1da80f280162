/*
 * Binds a layout whose root ConstraintLayout holds an AppBarLayout, a Toolbar and a
 * FragmentContainerView; with no variables to push, its dirty flag only tracks whether a binding
 * pass has run since the last invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.qualevik.dmds.R;
import com.google.android.material.appbar.AppBarLayout;

public class AppBarFragmentBinding extends BaseDataBinding2 {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; mapBindings puts the root in slot 0 and
        // these three views in slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362383, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(2131364628, 3);
    }

    public AppBarFragmentBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private AppBarFragmentBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots go to the superclass in the order 1, 3, 2, so the cast types must stay matched to
        // the slot numbers in the map above.
        super(component, view, 0, (AppBarLayout) bindings[1], (FragmentContainerView) bindings[3], (Toolbar) bindings[2]);
        // Starts with every bit set; invalidateAll just below replaces this with 1 before the view
        // is first bound.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * True from construction or invalidateAll until executeBindings clears the flag to 0.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every id and ignores the value.
     */
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
