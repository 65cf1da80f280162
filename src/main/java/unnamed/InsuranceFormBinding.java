/*
 * Binds an insurance form laid out as a ScrollView around a LinearLayout that includes four
 * sub-layouts, and pushes a view model and click handler into nested bindings. Setters set bits in
 * mDirtyFlags and request a rebind; executeBindings takes and clears the flags under the lock,
 * forwards only the values whose bits are set, then runs each nested binding. Pending checks,
 * invalidation and lifecycle owner calls fan out to the same four nested bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public class InsuranceFormBinding extends InsuranceTermsBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final InsuranceDetailBindingBase mboundView11;
    @NonNull
    public final LinearLayout mboundView1;
    /**
     * Bits: 1 and 2 mark changes reported for local fields 0 and 1, 4 the view model, 8 the click
     * handler, and 32 a full invalidation.
     */
    public long mDirtyFlags;
    @Nullable
    public final InsuranceTypeBinding mboundView12;
    @NonNull
    public final ScrollView mboundView0;

    static {
        // Eleven binding slots: the four layouts included in the LinearLayout at slot 1 fill slots
        // 2 to 5, and the views listed by id below fill slots 6 to 10.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"insurance_data_layout", "property_data_layout", "contact_data_layout", "payment_data_layout"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.insurance_data_layout, R.layout.property_data_layout, R.layout.contact_data_layout, R.layout.payment_data_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364046, 6);
        sViewsWithIds.put(2131364069, 7);
        sViewsWithIds.put(2131361829, 8);
        sViewsWithIds.put(2131364669, 9);
        sViewsWithIds.put(2131363041, 10);
    }

    public InsuranceFormBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, sIncludes, sViewsWithIds));
    }

    private InsuranceFormBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The superclass receives slots 8, 10, 2, 6, 7, 9 and 3 in that order; the other two
        // included bindings, slots 4 and 5, stay in this class.
        super(component, view, 2, (CheckBox) bindings[8], (CustomFontButton) bindings[10], (InsurancePlanDetailBindingBase) bindings[2], (CustomFontTextView) bindings[6], (LinearLayout) bindings[7], (TextView) bindings[9], (AddressDataBinding) bindings[3]);
        // -1 sets every bit until invalidateAll below overwrites the flags with 32.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (InsuranceDetailBindingBase) bindings[4];
        // Registering the included binding as contained makes its rebind requests go through this
        // binding.
        this.setContainedBinding(this.mboundView11);
        this.mboundView12 = (InsuranceTypeBinding) bindings[5];
        this.setContainedBinding(this.mboundView12);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Bit 8 marks the handler; 23 is both the id notified to property listeners and the id
     * setVariable routes here.
     */
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            this.mDirtyFlags |= 8;
        }

        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setViewModel(@Nullable InsurancePurchaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4;
        }

        this.notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if(localFieldId != 0) {
            if(localFieldId != 1) {
                return false;
            }

            return this.onChangeInsuranceLayout(fieldId);
        }
        else {
            return this.onChangePropertyLayout(fieldId);
        }
    }

    public final boolean onChangeInsuranceLayout(int fieldId) {
        if(fieldId != 0) {
            return false;
        }

        synchronized(this) {
            this.mDirtyFlags |= 2;
        }

        return true;
    }

    public final boolean onChangePropertyLayout(int fieldId) {
        if(fieldId != 0) {
            return false;
        }

        synchronized(this) {
            this.mDirtyFlags |= 1;
        }

        return true;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // the pass leaves its bit for the next pass instead of having it wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        InsurancePurchaseViewModel viewModel = this.viewModel;
        View.OnClickListener clickHandler = this.clickHandler;
        // Bit 32 sits in both masks so a full invalidation pushes everything: after invalidateAll,
        // 32 & 36 and 32 & 40 are both non-zero; after only setViewModel the flags are 4, so 4 &
        // 36 passes and 4 & 40 is 0.
        long clickHandlerFlags = dirtyFlags & 40;
        if((36 & dirtyFlags) != 0) {
            this.insuranceDataLayout.setViewModel(viewModel);
            this.mboundView11.setContactInfo(viewModel);
            this.mboundView12.setViewModel(viewModel);
            this.propertyDataLayout.setModel(viewModel);
        }

        if(clickHandlerFlags != 0) {
            this.insuranceDataLayout.setClickListener(clickHandler);
        }

        // Nested bindings run on every pass, even when neither mask matched, as with flags of only
        // 1 or 2.
        ViewDataBinding.executeBindingsOn(this.insuranceDataLayout);
        ViewDataBinding.executeBindingsOn(this.propertyDataLayout);
        ViewDataBinding.executeBindingsOn(this.mboundView11);
        ViewDataBinding.executeBindingsOn(this.mboundView12);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }

        if(this.insuranceDataLayout.hasPendingBindings()) {
            return true;
        }

        if(this.propertyDataLayout.hasPendingBindings()) {
            return true;
        }

        if(this.mboundView11.hasPendingBindings()) {
            return true;
        }

        if(this.mboundView12.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which also clears bits 1 to 8; bit 32 alone still makes
            // executeBindings push both the view model and the handler.
            this.mDirtyFlags = 32;
        }

        this.insuranceDataLayout.invalidateAll();
        this.propertyDataLayout.invalidateAll();
        this.mboundView11.invalidateAll();
        this.mboundView12.invalidateAll();
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.insuranceDataLayout.setLifecycleOwner(owner);
        this.propertyDataLayout.setLifecycleOwner(owner);
        this.mboundView11.setLifecycleOwner(owner);
        this.mboundView12.setLifecycleOwner(owner);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Ids 45, 23 and 43 return true and any other id false; for 43 the value must be an
        // InsuranceStatusViewModel or the cast throws.
        if(45 == variableId) {
            this.setViewModel(((InsurancePurchaseViewModel) value));
        }
        else if(23 == variableId) {
            this.setClickHandler(((View.OnClickListener) value));
        }
        else {
            if(43 != variableId) {
                return false;
            }

            InsuranceStatusViewModel statusViewModel = (InsuranceStatusViewModel) value;
        }

        return true;
    }
}
