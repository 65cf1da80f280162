/*
 * Binds the virtual wallet item layout by mapping seven views, the root at index 0 and six views
 * with ids at indexes 1 to 6, into the base class's typed fields. It declares no variables and no
 * observable fields, so binding work reduces to setting and clearing a single dirty bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.virtualWallet.R;

/**
 * Data binding for the virtual wallet item layout; it has no variables to bind.
 */
public class VirtualWalletItemBinding extends VirtualWalletItemBindingBase {
    /**
     * No included layouts, so mapBindings resolves only the ids listed below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, which the
        // constructor casts to ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline3, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.activityLogo, 3);
        sViewsWithIds.put(R.id.fieldLabel, 4);
        sViewsWithIds.put(R.id.valueTextView, 5);
        sViewsWithIds.put(R.id.group,6);
    }

    public VirtualWalletItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size: one root slot plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VirtualWalletItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange always returns
        // false; the casts must match the slots filled from sViewsWithIds.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (Group) bindings[6]
                , (Guideline) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
        );
        this.accountItem.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step, since there are no variables to push
            // into views.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all 64 bits set once the super constructor returns; invalidateAll in the
     * constructor then narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
