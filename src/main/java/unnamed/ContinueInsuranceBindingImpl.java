/*
 * Binds the continue_insurance layout, which nests three included bindings and a continue button.
 * The only variable, the view model (id 43), is stored with a dirty bit and a rebind request.
 * executeBindings then hands the model to each include and runs their bindings in the same pass.
 * Invalidation, pending-state checks and the lifecycle owner are all passed on to the three
 * includes, so the outer binding and the included ones stay in sync.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontButton;

/**
 * Binding of the continue_insurance layout (a new insurance's data step): the chosen insurance's
 * summary, the property's address and the contact and payment data, each an included layout that
 * gets the view model when it is set.
 */
public class ContinueInsuranceBindingImpl extends ContinueInsuranceBinding {
    /**
     * Five slots: the root, three includes and the button.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // All three includes sit on the root (index 0) in slots 1, 2 and 3, in the order the names
        // are listed.
        sIncludes.setIncludes(0, new String[]{"insurance_data_layout", "data_property_layout", "data_contact_and_payment_insurance_layout"},
                new int[]{1, 2, 3}, new int[]{R.layout.insurance_data_layout, R.layout.data_property_layout, R.layout.data_contact_and_payment_insurance_layout});
        // The button is the only plain id'd view, in slot 4.
        sViewsWithIds.put(R.id.continuar_btn, 4);
    }

    public ContinueInsuranceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContinueInsuranceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the contact and payment include, slot 2 the property address and slot 1 the
        // insurance summary, cast in the order the superclass expects. 0 observed fields.
        super(bindingComponent, root, 0, (CustomFontButton) bindings[4], (ContactDataBinding) bindings[3],
                (AddressContactBinding) bindings[2], (InsurancePlanDetailBindingBase) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Each include is invalidated too, so a full refresh reaches every nested view.
        insuranceDescription.invalidateAll();
        dataProperty.invalidateAll();
        dataContactPayment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The outer binding counts as pending while any include still has work.
        return insuranceDescription.hasPendingBindings() || dataProperty.hasPendingBindings() || dataContactPayment.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (43 == variableId) {
            setViewModel((InsurancePurchaseViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable InsurancePurchaseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 43 matches the id in setVariable, so property observers and generic setters agree.
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        insuranceDescription.setLifecycleOwner(lifecycleOwner);
        dataProperty.setLifecycleOwner(lifecycleOwner);
        dataContactPayment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so only setViewModel triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flag is read and cleared under the lock; a model set during the pass sets the
            // flag again and is bound on the next pass.
            mDirtyFlags = 0;
        }
        // Any dirty state pushes the current model, which may be null, to all three includes.
        if (dirtyFlags != 0) {
            insuranceDescription.setViewModel(mViewModel);
            dataProperty.setViewModel(mViewModel);
            // This include gets the model through the generic setVariable with the same id 43, not
            // a typed setter.
            dataContactPayment.setVariable(43, mViewModel);
        }
        // Running the includes here applies the model they just received within this same pass.
        executeBindingsOn(insuranceDescription);
        executeBindingsOn(dataProperty);
        executeBindingsOn(dataContactPayment);
    }
}
