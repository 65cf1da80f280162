/*
 * Data-binding class for a layout whose root is a ConstraintLayout with seven id'd child views. It
 * locates the views once, hands them to ResultBinding, and keeps a dirty-flag word that decides
 * whether a rebind is pending. executeBindings sets no views, so a rebind only clears the dirty
 * flags.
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

public class AccountDetailBinding extends ResultBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is kept for the
        // root, so the values run 1 to 7.
        sViewsWithIds.put(R.id.header_logo, 1);
        sViewsWithIds.put(R.id.btClose, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvSubTitle, 4);
        sViewsWithIds.put(R.id.llHeader, 5);
        sViewsWithIds.put(R.id.btnClear, 6);
        sViewsWithIds.put(R.id.btnSend, 7);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // state
    public long mDirtyFlags = 0xffffffffffffffffL;

    public AccountDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapViews(bindingComponent, root));
    }

    private AccountDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // The slots are passed in the order ResultBinding's constructor takes them, not in slot
        // order; for example, slot 6 (btnClear) comes first.
        super(bindingComponent, root, 0
                , (CustomFontButton) bindings[6]
                , (CustomFontButton) bindings[7]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[1]
                , (CustomFontTextView) bindings[4]
                , (CustomFontTextView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then setRootTag ties the root view to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private static Object[] mapViews(DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the total slot count, the root plus the seven ids above; sIncludes is null because
        // no layouts are included.
        return ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
