/*
 * Data binding for a result screen layout with a container, close button, title, details area and
 * done button. It binds no variables, so its only work is tracking whether a rebind is pending
 * through mDirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public class ScreenDataBindingImpl extends ResultFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array; slot 0 holds the root view, which is why
        // mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.result_details, 4);
        sViewsWithIds.put(R.id.done_button, 5);
    }

    public ScreenDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ScreenDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes must match the puts above: 5 is the done button, 2 the close image, 4
        // the details, 1 the container and 3 the title.
        super(bindingComponent, root, 0, (CustomFontButton) bindings[5], (ImageView) bindings[2], (LinearLayout) bindings[4], (LinearLayout) bindings[1], (CustomFontTextView) bindings[3]);
        mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag(root) so the binding can store its own tag
        // on the root.
        mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 so hasPendingBindings reports true until the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Reads and writes of mDirtyFlags are made under the same lock, so invalidation and
            // binding on different threads see one consistent value.
            mDirtyFlags = 1L;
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
        // Returns true for any id, so every variable is reported as accepted even though nothing
        // is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind step; no view in the layout is updated.
            mDirtyFlags = 0;
        }
    }
}
