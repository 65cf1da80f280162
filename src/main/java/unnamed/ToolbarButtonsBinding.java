/*
 * Binds a layout with a ConstraintLayout root. It maps seven views once and passes three buttons,
 * an image and two text views to the superclass. Nothing is bound from data: executeBindings only
 * clears the single dirty flag, onFieldChange reports no change, and setVariable returns true for
 * any id without storing anything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public class ToolbarButtonsBinding extends ElectronicCheckSuccessBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // Only the root has a binding tag, at slot 0; the six other views are found by id and
        // placed at slots 1–6.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.pojiftener, 1);
        sViewsWithIds.put(R.id.whgemade, 2);
        sViewsWithIds.put(R.id.finaVee, 3);
        sViewsWithIds.put(R.id.IndemrConsent, 4);
        sViewsWithIds.put(R.id.isPinValid, 5);
        sViewsWithIds.put(R.id.capturedImage, 6);
    }

    public ToolbarButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is the root plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and then handed to the superclass.
    private ToolbarButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The third argument 0 means no observable fields are tracked. The views are passed in the
        // superclass's parameter order, not in array order.
        super(bindingComponent, root, 0, (CustomFontButton) bindings[4], (CustomFontButton) bindings[5], (CustomFontButton) bindings[3], (ImageView) bindings[1], (CustomFontTextView) bindings[6], (CustomFontTextView) bindings[2]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the root's tag, which mapBindings has already used to find it.
        constraintLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, so hasPendingBindings stays true until the next
            // executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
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
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass.
            this.mDirtyFlags = 0;
        }
    }
}
