/*
 * Binds a layout with a ConstraintLayout root and seven child views: three image views, a
 * checkbox, a custom font button and two custom font text views. The static table maps view ids to
 * slots in the bindings array. The constructor looks up all slots once, passes the children to the
 * base binding and tags the root. No variables or observed fields exist, so a rebind only clears
 * the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import butterknife.R;

public class WidgetLayoutBinding extends WidgetLayoutBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        // The second number in each entry is the view's slot in the bindings array; slot 0 is
        // taken by the root.
        sViewsWithIds.put(2131362953, 1);
        sViewsWithIds.put(2131363340, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(2131365429, 4);
        sViewsWithIds.put(2131363341, 5);
        sViewsWithIds.put(2131364722, 6);
        sViewsWithIds.put(com.qualevik.dmds.R.id.start, 7);
    }

    public WidgetLayoutBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Eight slots hold the root plus the seven mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    // The views are looked up once and handed to the base binding.
    private WidgetLayoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each cast follows the slot numbers above, so changing a view's type in the layout
        // without updating this line throws ClassCastException.
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[5], (CheckBox) bindings[6], (CustomFontButton) bindings[7], (CustomFontTextView) bindings[4], (CustomFontTextView) bindings[3]);
        // All bits are set here, then invalidateAll narrows the flags to 1 and requests a rebind.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's own tag is cleared, and setRootTag then attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings stay pending while any flag bit is set, so this returns true after
            // invalidateAll until executeBindings resets the flags to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Any variable id is accepted and reported as set, although nothing is stored.
        return true;
    }
}
