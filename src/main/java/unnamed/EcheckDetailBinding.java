/*
 * Holds the views of an e-check detail screen and the data bound to them, as a data-binding base
 * class. A concrete subclass passes each view into the constructor, which keeps it in a final
 * field. The four bindable fields userData, checkDetail, customer and stepData carry the data the
 * layout reads. Only userData and stepData get abstract setters here; checkDetail and customer are
 * assigned directly.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;

public abstract class EcheckDetailBinding extends ViewDataBinding {

    @NonNull
    public final CustomFontTextView addressBeneficiary;
    @NonNull
    public final CustomFontTextView amount;
    @NonNull
    public final CustomFontButton btnCancel;
    @NonNull
    public final CustomFontButton btnConfirm;
    @NonNull
    public final CustomFontTextView checkId;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final CustomFontTextView date;
    @NonNull
    public final CustomFontTextView echeckNumber;
    @NonNull
    public final EditText editTextOption;
    @NonNull
    public final RelativeLayout fragmentContent;
    @NonNull
    public final CustomFontTextView identificationNumber;
    @NonNull
    public final CustomFontTextView identificationNumberBeneficiary;
    @NonNull
    public final CustomFontTextView identificationType;
    @NonNull
    public final CustomFontTextView identificationTypeBeneficiary;
    @NonNull
    public final CustomFontTextView identificationTypeLbl;
    @NonNull
    public final CustomTextInputLayout inputLayoutOption;
    @NonNull
    public final LinearLayout layoutOption;
    @NonNull
    public final CustomFontTextView nameBeneficiary;
    @NonNull
    public final CustomFontTextView referenceTitle;
    @NonNull
    public final CustomFontTextView state;
    @NonNull
    public final CustomFontTextView title;
    /**
     * Unlike the view fields, the four bindable fields are mutable and stay null until something
     * assigns them.
     */
    @Bindable
    public CheckDetailViewModel userData;
    @Bindable
    public CheckDetail checkDetail;
    @Bindable
    public Customer customer;
    @Bindable
    public CheckDetailViewModel2 stepData;

    /**
     * Arguments after localFieldCount are assigned in order to the view fields of the same name;
     * several share a type, so swapping two of them would still compile but bind the wrong view.
     */
    public EcheckDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                  CustomFontTextView addressBeneficiary, CustomFontTextView amount, CustomFontButton btnCancel,
                                  CustomFontButton btnConfirm, CustomFontTextView checkId, LinearLayout content,
                                  CustomFontTextView date, CustomFontTextView echeckNumber, EditText editTextOption,
                                  RelativeLayout fragmentContent, CustomFontTextView identificationNumber,
                                  CustomFontTextView identificationNumberBeneficiary, CustomFontTextView identificationType,
                                  CustomFontTextView identificationTypeBeneficiary, CustomFontTextView identificationTypeLbl,
                                  CustomTextInputLayout inputLayoutOption, LinearLayout layoutOption, CustomFontTextView nameBeneficiary,
                                  CustomFontTextView referenceTitle, CustomFontTextView state, CustomFontTextView title) {
        // ViewDataBinding takes the binding component, the root view and how many observable local
        // fields to track for change notification.
        super(bindingComponent, root, localFieldCount);
        this.addressBeneficiary = addressBeneficiary;
        this.amount = amount;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.checkId = checkId;
        this.content = content;
        this.date = date;
        this.echeckNumber = echeckNumber;
        this.editTextOption = editTextOption;
        this.fragmentContent = fragmentContent;
        this.identificationNumber = identificationNumber;
        this.identificationNumberBeneficiary = identificationNumberBeneficiary;
        this.identificationType = identificationType;
        this.identificationTypeBeneficiary = identificationTypeBeneficiary;
        this.identificationTypeLbl = identificationTypeLbl;
        this.inputLayoutOption = inputLayoutOption;
        this.layoutOption = layoutOption;
        this.nameBeneficiary = nameBeneficiary;
        this.referenceTitle = referenceTitle;
        this.state = state;
        this.title = title;
    }

    /**
     * The annotation allows null, so callers may clear the user model as well as set it.
     */
    public abstract void setUserData(@Nullable CheckDetailViewModel userData);

    /**
     * The step model may likewise be passed as null.
     */
    public abstract void setStepData(@Nullable CheckDetailViewModel2 stepData);
}
