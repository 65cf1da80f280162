/*
 * Abstract data binding for an insurance purchase screen with a continue button and three nested
 * bindings, for contact data, property address and plan description. It also holds bindable
 * click-listener and view-model variables, and a concrete subclass implements the view-model
 * setter.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;

public abstract class ContinueInsuranceBinding extends ViewDataBinding {
    @Bindable
    public View.OnClickListener mClickListener;
    @Bindable
    public InsurancePurchaseViewModel mViewModel;
    @NonNull
    public final CustomFontButton continuarBtn;
    @NonNull
    public final ContactDataBinding dataContactPayment;
    @NonNull
    public final AddressContactBinding dataProperty;
    @NonNull
    public final InsurancePlanDetailBindingBase insuranceDescription;



    public ContinueInsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomFontButton continuarBtn, ContactDataBinding dataContactPayment, AddressContactBinding dataProperty, InsurancePlanDetailBindingBase insuranceDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continuarBtn = continuarBtn;
        this.dataContactPayment = dataContactPayment;
        // Each nested binding is registered through setContainedBinding right after it is
        // assigned, so this parent binding tracks it as a contained child binding.
        this.setContainedBinding(this.dataContactPayment);
        this.dataProperty = dataProperty;
        this.setContainedBinding(this.dataProperty);
        this.insuranceDescription = insuranceDescription;
        this.setContainedBinding(this.insuranceDescription);
    }

    /**
     * Concrete subclasses implement this setter for the bindable mViewModel variable.
     */
    public abstract void setViewModel(@Nullable InsurancePurchaseViewModel mViewModel);
}
