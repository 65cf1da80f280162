/*
 * Binds a layout whose root is a ConstraintLayout. Its four child views are located by id and
 * handed to the superclass constructor. No variables are bound, so invalidateAll sets mDirtyFlags
 * to 1 and requests a rebind, hasPendingBindings reports whether the flag is non-zero, and
 * executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ar.bramevan.custom.widget.CustomFontButton;

public class RechargeItemBinding extends FpgaBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the bindings array. Slot 0 is the root, and slots 1 to 4 are
        // these views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btni_service, 1);
        sViewsWithIds.put(R.id.service_description, 2);
        sViewsWithIds.put(R.id.btn_service, 3);
        sViewsWithIds.put(R.id.ivBtn, 4);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * The flag starts at -1 so bindings count as pending before the first run. It is only touched
     * under synchronized(this).
     */
    public long mDirtyFlags = -1;

    public RechargeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 is the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RechargeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order; for example, the first argument is
        // slot 4 (ivBtn), cast to CustomFontButton.
        super(bindingComponent, root, 0, (CustomFontButton) bindings[4], (ImageView) bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted, but nothing is stored.
        return true;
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
