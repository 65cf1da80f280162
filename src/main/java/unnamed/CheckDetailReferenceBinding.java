/*
 * Binds one paid reference row. A Reference set through setReference or setVariable is stored,
 * marked dirty and rebound, and executeBindings copies its code and value into the two text views.
 * mDirtyFlags is shared state guarded by synchronized(this): setters and invalidateAll raise bits,
 * executeBindings reads and clears them in one step, and hasPendingBindings reports whether any
 * remain. The constructor ends with invalidateAll, so the first pass writes both texts even when
 * no reference has been set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ar.bramevan.communication.services.common.entities.Reference;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Shows one paid Reference (item_check_detail_reference): its code and its value. Dirty bit 0x1
 * marks a new reference and bit 0x2 a full invalidation; both lead to the same rebind.
 */
public class CheckDetailReferenceBinding extends ReferenceDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CheckDetailReferenceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the container, slots 1 and 2 are the code and value texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * The casts follow the parent constructor's parameter order, the two texts first and then the
     * container from slot 0; a local field count of 0 means no observable fields are watched.
     */
    private CheckDetailReferenceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomFontTextView) bindings[1]
            , (CustomFontTextView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // The tags only served mapBindings to find the views, so they are cleared once the views
        // are held.
        this.paidreferenceCode.setTag(null);
        this.paidreferenceValue.setTag(null);
        this.referenceSectionDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending bits; 0x2 alone still passes the
                // 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the binding variable id for the reference.
        if (25 == variableId) {
            setReference((Reference) variable);
        }
        else {
            // Any other id is not a variable of this layout, and false tells the caller it was not
            // applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReference(@Nullable Reference reference) {
        this.mReference = reference;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Example: right after construction the flags are 0x2; this adds 0x1 for 0x3, and one
        // rebind writes both texts.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a setter that runs during this pass adds
            // bits that the next pass still sees.
            mDirtyFlags = 0;
        }
        Reference reference = this.mReference;
        String codeText = null;
        String valueText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null reference leaves both texts empty.
            if (reference != null) {
                codeText = reference.code;
                valueText = reference.value;
            }
            TextViewBindingAdapter.setText(this.paidreferenceCode, codeText);
            TextViewBindingAdapter.setText(this.paidreferenceValue, valueText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
