/*
 * Holds the views of an address entry form and the view model bound to it, as an abstract
 * data-binding class whose concrete subclass supplies setViewModel. The constructor passes the
 * binding component, root view and local field count up to ViewDataBinding, then stores each view
 * in a final field, so a view reference is fixed once the binding exists. The fields cover street,
 * number, floor, department, locality and zip code entries, most with a CustomTextInputLayout
 * alongside, plus a province spinner.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

public abstract class AddressFormBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerNumberFloorDpto;
    @NonNull
    public final EditText dpto;
    @NonNull
    public final CustomTextInputLayout dptoEditText;
    @NonNull
    public final EditText floor;
    @NonNull
    public final CustomTextInputLayout floorEditText;
    @NonNull
    public final EditText locality;
    @NonNull
    public final CustomTextInputLayout localityEditText;
    @NonNull
    public final EditText number;
    @NonNull
    public final MaterialSpinner provinceSpinner;
    @NonNull
    public final EditText street;
    @NonNull
    public final CustomTextInputLayout streetNameEditText;
    @NonNull
    public final CustomTextInputLayout streetNumberEditText;
    @NonNull
    public final EditText zipcode;
    @NonNull
    public final CustomTextInputLayout zipcodeEditText;

    @Bindable
    public InsurancePurchaseViewModel mViewModel;

    public AddressFormBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout containerNumberFloorDpto, EditText dpto, CustomTextInputLayout dptoEditText, EditText floor, CustomTextInputLayout floorEditText, EditText locality, CustomTextInputLayout localityEditText, EditText number, MaterialSpinner provinceSpinner, EditText street, CustomTextInputLayout streetNameEditText, CustomTextInputLayout streetNumberEditText, EditText zipcode, CustomTextInputLayout zipcodeEditText) {
        // The superclass call must come first, and the root view and field count it receives are
        // what the data-binding runtime uses to track this layout.
        super(bindingComponent, view, localFieldCount);
        this.containerNumberFloorDpto = containerNumberFloorDpto;
        this.dpto = dpto;
        this.dptoEditText = dptoEditText;
        this.floor = floor;
        this.floorEditText = floorEditText;
        this.locality = locality;
        this.localityEditText = localityEditText;
        this.number = number;
        this.provinceSpinner = provinceSpinner;
        this.street = street;
        this.streetNameEditText = streetNameEditText;
        this.streetNumberEditText = streetNumberEditText;
        this.zipcode = zipcode;
        this.zipcodeEditText = zipcodeEditText;
    }

    /**
     * Implemented by the concrete binding; the annotation allows null, which clears the view
     * model.
     */
    public abstract void setViewModel(@Nullable InsurancePurchaseViewModel insurancePurchaseViewModel);
}
