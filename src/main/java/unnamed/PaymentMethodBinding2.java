/*
 * Binds a LinearLayout-rooted layout to an InsurancePurchaseViewModel and shows the selected
 * payment method's text in valueInsuranceType. Bit 1 of mDirtyFlags marks a new view model and bit
 * 2 a full invalidation. executeBindings takes and clears the bits under the lock and sets the
 * text when either bit is present. paymentMethodSelected is read as a plain field, not an
 * observable, so a change to it shows only after setViewModel or invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ar.bramevan.custom.insurances.model.PaymentMethod;
import ar.bramevan.custom.widget.CustomFontTextView;

public class PaymentMethodBinding2 extends InsuranceTypeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 2 to 4 of the five-slot bindings array; slots 0 and 1 come from
     * binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131364046, 2);
        sViewsWithIds.put(2131362184, 3);
        sViewsWithIds.put(2131365599, 4);
    }

    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public PaymentMethodBinding2(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View view
    ) {
        this(
            bindingComponent,
            view,
            mapBindings(
                bindingComponent,
                view,
                5,
                sIncludes,
                sViewsWithIds
            )
        );
    }

    private PaymentMethodBinding2(
        DataBindingComponent bindingComponent,
        View view,
        Object[] bindings
    ) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(
            bindingComponent,
            view,
            0,
            (RelativeLayout) bindings[3],
            (CustomFontTextView) bindings[2],
            (CustomFontTextView) bindings[4],
            (CustomFontTextView) bindings[1]
        );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        valueInsuranceType.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with bit 2, so the first bind refreshes the text.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable InsurancePurchaseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Set after the model is stored, so the pending rebind reads the new model.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        InsurancePurchaseViewModel model = mViewModel;
        String valueStr = null;
        // Example: a null view model, or no selected method, leaves valueStr null, so the text is
        // set to null rather than left as it was.
        if ((flags & 3L) != 0 && model != null) {
            PaymentMethod paymentMethod = model.paymentMethodSelected;
            if (paymentMethod != null) {
                valueStr = paymentMethod.toString();
            }
        }
        if ((flags & 3L) != 0) {
            TextViewBindingAdapter.setText(valueInsuranceType, valueStr);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean returnVal = true;
        // Only variable id 43 is accepted; any other id returns false.
        if (43 == variableId) {
            setViewModel((InsurancePurchaseViewModel) variable);
        }
        else {
            returnVal = false;
        }
        return returnVal;
    }

}
