/*
 * Abstract data-binding holder for a layout with an acceptance check box, a confirm button, a
 * title, a terms text, a container and two included layouts, plus two bindable variables. A
 * generated subclass implements the setters that write those variables.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class InsuranceTermsBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox acceptCheckInsurance;

    @NonNull
    public final CustomFontButton confirmBtn;

    @NonNull
    public final InsurancePlanDetailBindingBase insuranceDataLayout;

    @NonNull
    public final CustomFontTextView insuranceDataTitle;

    @NonNull
    public final LinearLayout insuranceTermsLayout;

    @NonNull
    public final TextView newinsuranceTyc;

    @NonNull
    public final AddressDataBinding propertyDataLayout;

    /**
     * Both bindable fields are written only through the abstract setters below, and getViewModel
     * reads the field without any other step.
     */
    @Bindable
    public View.OnClickListener clickHandler;

    @Bindable
    public InsurancePurchaseViewModel viewModel;

    /**
     * Each included layout is passed to setContainedBinding right after it is stored. This links
     * its binding to this one, so it is refreshed along with the outer binding.
     */
    public InsuranceTermsBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox acceptCheckInsurance, CustomFontButton confirmBtn, InsurancePlanDetailBindingBase insuranceDataLayout, CustomFontTextView insuranceDataTitle, LinearLayout insuranceTermsLayout, TextView newinsuranceTyc, AddressDataBinding propertyDataLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptCheckInsurance = acceptCheckInsurance;
        this.confirmBtn = confirmBtn;
        this.insuranceDataLayout = insuranceDataLayout;
        setContainedBinding(this.insuranceDataLayout);
        this.insuranceDataTitle = insuranceDataTitle;
        this.insuranceTermsLayout = insuranceTermsLayout;
        this.newinsuranceTyc = newinsuranceTyc;
        this.propertyDataLayout = propertyDataLayout;
        setContainedBinding(this.propertyDataLayout);
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    public abstract void setViewModel(@Nullable InsurancePurchaseViewModel viewModel);

    @Nullable
    public InsurancePurchaseViewModel getViewModel() {
        return viewModel;
    }

}
