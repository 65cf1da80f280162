/*
 * Abstract binding for the contact section of an insurance purchase. The generated subclass passes
 * in the layout's views, which are stored as final fields, and keeps the bound view model in
 * mContactInfo through setContactInfo.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Data-binding base of contact_data_layout, the contact details (phone and e-mail) of an insurance
 * purchase. The concrete binding implements setContactInfo and shows the view model's values.
 */
public abstract class InsuranceDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final RelativeLayout email;

    @NonNull
    public final CustomFontTextView insuranceDataTitle;

    @NonNull
    public final RelativeLayout phone;

    @NonNull
    public final CustomFontTextView textEmail;

    @NonNull
    public final CustomFontTextView textPhone;

    /** Shows the selected phone. */
    @NonNull
    public final CustomFontTextView valueHascoverage;

    /** Shows the selected e-mail address. */
    @NonNull
    public final CustomFontTextView valueInsuranceType;

    @Bindable
    protected InsurancePurchaseViewModel mContactInfo;

    /**
     * The view arguments are assigned one to one, in the order the subclass passes them. Each one
     * must be non-null, as the field annotations require.
     */
    protected InsuranceDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout email, CustomFontTextView insuranceDataTitle, RelativeLayout phone, CustomFontTextView textEmail, CustomFontTextView textPhone, CustomFontTextView valueHascoverage, CustomFontTextView valueInsuranceType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.email = email;
        this.insuranceDataTitle = insuranceDataTitle;
        this.phone = phone;
        this.textEmail = textEmail;
        this.textPhone = textPhone;
        this.valueHascoverage = valueHascoverage;
        this.valueInsuranceType = valueInsuranceType;
    }

    /**
     * The parameter is nullable, so implementations must handle being cleared. What is shown in
     * that case depends on the concrete binding.
     */
    public abstract void setContactInfo(@Nullable InsurancePurchaseViewModel contactInfo);
}
