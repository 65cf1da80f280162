/*
 * Data binding for a recharge layout that has no variables: a static table maps six view ids to
 * slots 1 to 6 of the bindings array, the constructor passes those views to FpdBinding and keeps
 * the root layout from slot 0, and the dirty flags only record whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;

public class RechargeBinding  extends FpdBinding  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitle_paymentequipment, 1);
        sViewsWithIds.put(R.id.title_facebookpagefragment, 2);
        sViewsWithIds.put(R.id.subtitle2_facebookpagefragment, 3);
        sViewsWithIds.put(R.id.einfo_llayout, 4);
        sViewsWithIds.put(R.id.negative_btn_deleteresrvidcdialog, 5);
        sViewsWithIds.put(R.id.pay_button_service, 6);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public RechargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses seven slots: slot 0 holds the root and slots 1 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indexes must match the numbers in the static table; for example, slot 5 holds
        // the view with id negative_btn_deleteresrvidcdialog, cast to CustomFontButton.
        super(bindingComponent, root, 0
                , (CustomFontButton) bindings[5]
                , (CustomFontButton) bindings[6]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flags to 1 and requests a rebind right after construction.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled but never stores the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flags and updates no views, so hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; the constructor's call to invalidateAll then replaces this value
     * with 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

}
