/*
 * Data-binding implementation for an invoice details layout that binds no variables. It maps view
 * ids to slots in a 23-entry bindings array and passes those views to the HomeBinding constructor.
 * Its dirty-flag methods only track whether a rebind is pending, and executeBindings just clears
 * that state.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InvoiceDetailsBindingImpl extends HomeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider_invoice_details_artifact, 2);
        sViewsWithIds.put(R.id.invoice_details_artifact_add_payment_tv, 3);
        sViewsWithIds.put(R.id.invoice_details_artifact_cbu_alias_info_tv, 4);
        sViewsWithIds.put(R.id.invoice_details_artifact_chip_layout, 5);
        sViewsWithIds.put(R.id.invoice_details_artifact_customer_name_tv, 6);
        sViewsWithIds.put(R.id.invoice_details_artifact_debit_to_account_info_tv, 7);
        sViewsWithIds.put(R.id.invoice_details_artifact_details_tv, 8);
        sViewsWithIds.put(R.id.invoice_details_artifact_error_animation_iv, 9);
        sViewsWithIds.put(R.id.invoice_details_artifact_error_tv, 10);
        sViewsWithIds.put(R.id.invoice_details_artifact_error_tv_divider, 11);
        sViewsWithIds.put(R.id.invoice_details_artifact_pay_account_info_tv, 12);
        sViewsWithIds.put(R.id.invoice_details_artifact_policy_clear_tv, 13);
        sViewsWithIds.put(R.id.invoice_details_artifact_policy_expiration_tv, 14);
        sViewsWithIds.put(R.id.invoice_details_artifact_policy_id_tv, 15);
        sViewsWithIds.put(R.id.invoice_details_artifact_policy_details_tv, 16);
        sViewsWithIds.put(R.id.invoice_details_retry_button, 17);
        sViewsWithIds.put(R.id.invoice_details_toolbar, 18);
        sViewsWithIds.put(R.id.invoice_details_toolbar_title_tv, 19);
        sViewsWithIds.put(R.id.rvDueInvoicesList, 20);
        sViewsWithIds.put(R.id.artifact_product_service_details_view, 21);
        sViewsWithIds.put(R.id.iv_product_service_icon_details, 22);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public InvoiceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size, one more than the highest slot used, 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private InvoiceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow HomeBinding's parameter order, not slot order, so bindings[19] comes
        // second; the 0 is the count of observed local fields, since this layout observes none.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (ar.bramevan.custom.widget.CustomFontTextView) bindings[10]
            , (ar.bramevan.custom.widget.CustomFontTextView) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (ar.bramevan.custom.widget.CustomFontTextView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (ar.bramevan.custom.widget.CustomFontTextView) bindings[14]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root views' tags are cleared once they are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means some dirty bit is still set, that is, executeBindings has not run
            // since the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored; every call returns true, whatever the id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
