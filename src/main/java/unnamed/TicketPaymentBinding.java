/*
 * Data binding for a payment ticket layout with no bound variables. It locates fifteen child views
 * plus the root and passes them to TicketPaymentMoneyBinding. sViewsWithIds gives each view id an
 * index in the bindings array, which the private constructor unpacks by position. mDirtyFlags
 * tracks a pending rebind: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton;

public class TicketPaymentBinding extends TicketPaymentMoneyBinding {

    /**
     * Starts at -1, so hasPendingBindings is true even before invalidateAll runs. Every later
     * write happens under the instance lock.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 is kept for the root view, so the ids take indices 1 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ticketToolbar, 1);
        sViewsWithIds.put(R.id.relativeLayout, 2);
        sViewsWithIds.put(R.id.constraintLayout2, 3);
        sViewsWithIds.put(R.id.logoStatus, 4);
        sViewsWithIds.put(R.id.groupMedios, 5);
        sViewsWithIds.put(R.id.labelMedioPago, 6);
        sViewsWithIds.put(R.id.txtMedioPago, 7);
        sViewsWithIds.put(R.id.groupMontos, 8);
        sViewsWithIds.put(R.id.labelReferencia, 9);
        sViewsWithIds.put(R.id.txtReferencia, 10);
        sViewsWithIds.put(R.id.txtEstadoPago, 11);
        sViewsWithIds.put(R.id.txtPromo, 12);
        sViewsWithIds.put(R.id.txtTitleStatus, 13);
        sViewsWithIds.put(R.id.cmdListo, 14);
        sViewsWithIds.put(R.id.cmdComprobante, 15);
    }

    @NonNull
    public final CoordinatorLayout mboundView0;

    public TicketPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array: the root at index 0 plus the 15 indexed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private TicketPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, matching onFieldChange always returning
        // false. The views must follow the superclass constructor's parameter order, not index
        // order: for example, index 15 (cmdComprobante) comes first and index 14 (cmdListo)
        // second.
        super(bindingComponent, root, 0, (CustomFontButton) bindings[15]

                , (CustomFontButton) bindings[14]

                , (ConstraintLayout) bindings[3]

                , (LinearLayout) bindings[5]

                , (LinearLayout) bindings[8]

                , (TextView) bindings[6]

                , (TextView) bindings[9]

                , (ImageView) bindings[4]

                , (RelativeLayout) bindings[2]

                , (Toolbar) bindings[1]

                , (TextView) bindings[11]

                , (TextView) bindings[7]

                , (TextView) bindings[12]

                , (TextView) bindings[10]

                , (TextView) bindings[13]

        );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then tags root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the single bit marks the whole layout dirty, and requestRebind then
            // schedules executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any variable id, and true is returned regardless.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing only clears the dirty flags.
            mDirtyFlags = 0;
        }
    }
}
