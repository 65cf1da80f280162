/*
 * Runs the data-entry step of an insurance purchase, where the user supplies a property address
 * (for home types) and then contact and payment details, before moving to the plan screen.
 * onCreateView inflates the binding, and onActivityCreated reads the navigation arguments into a
 * view model shared with the host activity, fetches province codes and shipping means only when
 * the view model holds none, and sets up the spinners. The continue button advances one stage per
 * tap: address selection, then the other-address form, then contact and payment validation and
 * navigation. Errors and progress are shown through observers on the view model's status LiveData.
 */
package ar.bramevan.custom.insurances.newinsurance.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Address;
import ar.bramevan.communication.services.common.entities.ContactPhone;
import ar.bramevan.communication.services.common.entities.MeansShipping;
import ar.bramevan.communication.services.common.entities.ZipCode;
import ar.bramevan.custom.insurances.newinsurance.model.$AutoValue_CustomerCobis;
import ar.bramevan.custom.insurances.newinsurance.model.$AutoValue_InsuranceRegistration;
import ar.bramevan.custom.insurances.newinsurance.model.CustomerCobis;
import ar.bramevan.custom.insurances.newinsurance.model.InsuranceRegistration;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import butterknife.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SessionViewModelFactory3;
import unnamed.AddressFormBinding;
import unnamed.BSRequestManager;
import unnamed.ClickTracker;
import unnamed.CommonHelpers;
import unnamed.ContactDataBinding;
import unnamed.ContinueInsuranceBinding;
import unnamed.DataRequirementSpinnerListener;
import unnamed.InsurancePurchaseViewModel;
import unnamed.MassiveSelectMeansShippingRequest;
import unnamed.MeansShippingCallback;
import unnamed.MailSpinnerListener;
import unnamed.PhoneSelectionListener;
import unnamed.ProgressDialogManager;
import unnamed.ProvinceCodeRequest;
import unnamed.ProvinceSpinnerSelectionListener;
import unnamed.BanelcoSessionHelper;
import unnamed.SpinnerItemSelectedListener;
import unnamed.AppUtils2;
import unnamed.ViewState;
import unnamed.ProvinceCodesCallback;
import unnamed.JsonObject;

public class DataRequirementFragment extends Fragment {

    /**
     * Each constant is matched by its name() against the registration's insurance type mnemonic,
     * so a mnemonic must equal the constant name exactly, e.g. "HOME_PLUS"; any other mnemonic
     * sets up neither the address nor the contact section.
     */
    public enum InsuranceType {
        HOME, HOME_PLUS, CELLPHONE, PET
    }

    /**
     * Set in onCreateView and read by every other method, so none of them may run before the view
     * is created.
     */
    public ContinueInsuranceBinding mBinding;
    public NavController mNavController;
    /**
     * Read from the "insuranceRegistration" argument; its paymentMethods list decides whether the
     * purchase can proceed and fills the payment spinner.
     */
    public InsuranceRegistration mInsuranceRegistration;
    /**
     * These three spinners stay null until setupContactPayment runs; the click handler only reads
     * them after that method has made the contact section visible.
     */
    public MaterialSpinner mMailSpinner;
    public MaterialSpinner mPhoneSpinner;
    public MaterialSpinner mPaymentsSpinner;
    /**
     * Obtained from the activity's ViewModelProvider, so selections and cached lists outlive this
     * fragment and are shared with the other purchase screens.
     */
    public InsurancePurchaseViewModel mViewModel;
    public ArrayList<Object> mValueItems;



    /**
     * Handles the shipping-means request state: a progress dialog while loading, the extra "other
     * mail" entry on success, and an error message otherwise. The cast requires the host activity
     * to be a MacroAppCompatActivity.
     */
    public Observer<ViewState> getMeansShippingsStatusObserver = userViewStateResource -> {
        switch (userViewStateResource.status) {
            case LOADING:
                ProgressDialogManager.getInstance().showDialog(getContext());
                break;
            case SUCCESS:
                ProgressDialogManager.getInstance().dismissDialog();
                MeansShipping otherMailMeans = new MeansShipping();
                String otherMail = getString(R.string.other_mail);
                otherMailMeans.setValue(otherMail);

                // Append the "other mail" option unless it is already the last item
                int lastIndex = mViewModel.getMeansShippings().size() - 1;
                if (lastIndex < 0 || !mViewModel.getMeansShippings().get(lastIndex).getValue().equals(otherMail)) {
                    mViewModel.getMeansShippings().add(otherMailMeans);
                }

                break;
            case ERROR:
                ProgressDialogManager.getInstance().dismissDialog();
                ((MacroAppCompatActivity) getActivity()).showErrorMessage(userViewStateResource.error, false);
                break;
        }
    };
    /**
     * On success this observer only closes the dialog; the province spinner is built in
     * onActivityCreated over the view model's provinceCodes list.
     */
    public Observer<ViewState> getProvincesStatusObserver = userViewStateResource -> {
        switch (userViewStateResource.status) {
            case LOADING:
                ProgressDialogManager.getInstance().showDialog(getActivity());
                break;
            case SUCCESS:
                ProgressDialogManager.getInstance().dismissDialog();

                break;
            case ERROR:
                ProgressDialogManager.getInstance().dismissDialog();
                ((MacroAppCompatActivity) getActivity()).showErrorMessage(userViewStateResource.error, false);
                break;
        }
    };



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The factory receives the activity, and the provider is scoped to it, so every fragment
        // of the activity gets the same InsurancePurchaseViewModel instance.
        ViewModelProvider.Factory factory = new SessionViewModelFactory3(requireActivity());
        mViewModel = ViewModelProviders.of(requireActivity(), factory).get(InsurancePurchaseViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Clears earlier selections each time this screen is created, so returning to it starts
        // the form again.
        mBinding.mViewModel.resetSelections();
        mInsuranceRegistration = (InsuranceRegistration) getArguments().get("insuranceRegistration");
        String insuranceCode = (($AutoValue_InsuranceRegistration) mInsuranceRegistration).insuranceType.mnemonic;

        // The arguments must hold all these keys; "hasAditionalCoverage" in particular is unboxed
        // to a primitive boolean, which throws if the value is absent.
        String monthValue = (String) getArguments().get("monthValue");
        boolean hasCoverage = (boolean) getArguments().get("hasAditionalCoverage");
        CustomerCobis customerCobis = (CustomerCobis) getArguments().get("customerCobis");
        ArrayList insuranceCoverages = (ArrayList) getArguments().get("insuranceCoverageMerged");
        ArrayList insuranceCoverageDetails = (ArrayList) getArguments().get("insuranceCoverageSelected");
        ArrayList coverageAdditionals = (ArrayList) getArguments().get("originalIsuranceCoverageAditional");

        mViewModel.setInsuranceCoveragesAditionalsOriginal = coverageAdditionals;
        mViewModel.insuranceCoverages = insuranceCoverages;
        mViewModel.insuranceCoveragesAditionalsSelected = insuranceCoverageDetails;

        // Called here only for its side effect of showing the payment-methods error as soon as the
        // screen opens; the returned value is ignored.
        checkPaymentMethods();

        $AutoValue_InsuranceRegistration registration = ($AutoValue_InsuranceRegistration) mInsuranceRegistration;
        mViewModel.insuranceTypeSelected = registration.insuranceType;
        mViewModel.planSelected = registration.insurancePlan;
        mViewModel.companySelected = mViewModel.planSelected.insuranceCompany;
        // The view model keeps this as the literal text "Si" or "No" rather than a boolean.
        mViewModel.hasCoverageSelected = hasCoverage ? "Si" : "No";
        mViewModel.monthValueSelected = monthValue;
        // Both observers are tied to the view lifecycle, so they stop receiving updates once this
        // fragment's view is destroyed.
        mViewModel.getMeansShippingsStatus.observe(getViewLifecycleOwner(), getMeansShippingsStatusObserver);
        mViewModel.getProvincesStatus.observe(getViewLifecycleOwner(), getProvincesStatusObserver);

        // The additional-coverage row and its divider are hidden when either the original or the
        // selected additional coverages list is empty.
        if(coverageAdditionals.isEmpty() || insuranceCoverageDetails.isEmpty()) {
            mBinding.insuranceDescription.hascoverage.setVisibility(View.GONE);
            mBinding.insuranceDescription.viewLine.setVisibility(View.GONE);
        }

        if(InsuranceType.HOME.name().equals(insuranceCode) || InsuranceType.HOME_PLUS.name().equals(insuranceCode)) {
            // Province codes are requested only once per activity-scoped view model; the loading
            // state is set first so the observer shows the progress dialog before the request goes
            // out.
            if(mViewModel.provinceCodes.isEmpty()) {
                InsurancePurchaseViewModel viewModel = mViewModel;
                viewModel.getProvincesStatus.setValue(ViewState.ofLoading());
                ProvinceCodesCallback callback = new ProvinceCodesCallback(viewModel);
                BSRequestManager.sendRequestAsync(new ProvinceCodeRequest(new ZipCode(new JsonObject())).build("node57z@net.technisys.RF.78.06@PR.58@DB-MB-BI"), callback);
            }
            mBinding.dataProperty.getRoot().setVisibility(View.VISIBLE);

            CustomerCobis cobisCustomer = (CustomerCobis) getArguments().get("customerCobis");
            MaterialSpinner addressSpinner = mBinding.dataProperty.getRoot().findViewById(R.id.address_spinner);
            LinearLayout addressLayout = mBinding.dataProperty.getRoot().findViewById(R.id.other_address_cont);
            // The address spinner offers exactly two entries: the customer's stored address and a
            // placeholder whose street is the "other" label.
            ArrayList<Object> addressArray = new ArrayList<>();
            Address addressOther = new Address();
            addressOther.setStreet(getString(R.string.historial_other));
            addressArray.add((($AutoValue_CustomerCobis) cobisCustomer).customer.address);
            addressArray.add(addressOther);
            ArrayAdapter<Object> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, addressArray);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            addressSpinner.setAdapter(adapter);
            // The listener is given the placeholder and the other-address layout so it can tell
            // the "other" choice apart and toggle the manual address form.
            addressSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, addressSpinner, addressOther, addressLayout));

            MaterialSpinner provinceSpinner = addressLayout.findViewById(R.id.province_spinner);
            ArrayAdapter<Object> adapterProvinces = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, (List) mViewModel.provinceCodes);
            adapterProvinces.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            provinceSpinner.setAdapter(adapterProvinces);
            provinceSpinner.setOnItemSelectedListener(new ProvinceSpinnerSelectionListener(this, provinceSpinner));

        } else if(InsuranceType.CELLPHONE.name().equals(insuranceCode)) {
            // Cellphone and pet insurance skip the address stage: the coverage row is hidden and
            // the contact and payment section is shown at once.
            mBinding.insuranceDescription.hascoverage.setVisibility(View.GONE);
            mBinding.insuranceDescription.viewLine.setVisibility(View.GONE);
            setupContactPayment();
        } else if(InsuranceType.PET.name().equals(insuranceCode)){
            mBinding.insuranceDescription.hascoverage.setVisibility(View.GONE);
            mBinding.insuranceDescription.viewLine.setVisibility(View.GONE);
            setupContactPayment();
        }

        // Each tap runs at most one stage, chosen by what is visible: contact section first, then
        // the manual address form, else the spinner address. ClickTracker.exit sits in finally so
        // it runs even when validation throws.
        mBinding.continuarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.enter(v);
                try {
                    boolean contactPaymentFilled = true;
                    ContactDataBinding contactDataBinding = mBinding.dataContactPayment;
                    // checkPaymentMethods returns true when the registration has no payment
                    // methods, so nothing advances then and the error popup is shown again on
                    // every tap.
                    if(!checkPaymentMethods()) {
                        // ================ For Contact and Payments info ================================
                        if(contactDataBinding.getRoot().getVisibility() == View.VISIBLE) {
                            // All three spinners must be past position 0; otherwise each
                            // unselected one gets an error and nothing below runs.
                            if (isSpinnerSelected(mMailSpinner) && isSpinnerSelected(mPhoneSpinner) && isSpinnerSelected(mPaymentsSpinner)) {
                                if(contactDataBinding.otherEmailCont.getVisibility() == View.VISIBLE) {
                                    mViewModel.isNewEmail = "true";
                                    contactPaymentFilled = contactPaymentFilled && validateEmail(contactDataBinding.emailTil);
                                    contactPaymentFilled = contactPaymentFilled && validateEmail(contactDataBinding.emailReenteredTil);
                                    String mail = mBinding.dataContactPayment.emailReenteredTil.getEditText().getText().toString();
                                    mViewModel.mailSelected = mail;
                                } else {
                                    mViewModel.isNewEmail = "false";
                                }

                                if(contactDataBinding.otherPhoneCont.getVisibility() == View.VISIBLE) {
                                    contactPaymentFilled = contactPaymentFilled && validateContactPhones(DataRequirementFragment.this);
                                    // The phone is stored as the re-entered area code followed by
                                    // the re-entered number, e.g. "351" and "4567890" give
                                    // "3514567890".
                                    String phone = mBinding.dataContactPayment.reAreaCode.getText().toString() + mBinding.dataContactPayment.reCellNumber.getText().toString();
                                    mViewModel.phoneSelected = phone;
                                }

                                // Navigates only when every visible email and phone check passed;
                                // showPlans is set first so the plan screen can read it from the
                                // shared view model.
                                if (contactPaymentFilled) {
                                    mViewModel.showPlans = true;
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("customerCobis", customerCobis);
                                    Navigation.findNavController(getView()).navigate(R.id.action_dataRequirementFragment_to_insurancePlanFragment, bundle);
                                }



                            }
                        } else if(mBinding.dataProperty.otherAddressCont.getRoot().getVisibility() == View.VISIBLE) {
                            validateOtherAddress(DataRequirementFragment.this);

                        } else if(mViewModel.addressSelected != null && isSpinnerSelected(mBinding.dataProperty.addressSpinner)) {
                            showSelectedAddress();
                            setupContactPayment();
                        }
                    }
                } finally {
                    ClickTracker.exit(ClickTracker.ActionType.Clicked);
                }
            }
        });

    }

    /**
     * Static, with the fragment passed in. The && chain stops at the first empty field, so only
     * that field gets marked; e.g. with street filled and number empty, the number shows the error
     * and locality, zip code and province are not checked.
     */
    public static void validateOtherAddress(DataRequirementFragment context) {
        AddressFormBinding addressFormBinding = context.mBinding.dataProperty.otherAddressCont;
        CustomTextInputLayout street = addressFormBinding.streetNameEditText;
        CustomTextInputLayout streetNumber = addressFormBinding.streetNumberEditText;
        CustomTextInputLayout locality = addressFormBinding.localityEditText;
        CustomTextInputLayout zipCode = addressFormBinding.zipcodeEditText;
        MaterialSpinner provinceSpinner = addressFormBinding.provinceSpinner;
        boolean addressMonitoredFilled = context.isFilled(street);
        addressMonitoredFilled = addressMonitoredFilled && context.isFilled(streetNumber);
        addressMonitoredFilled = addressMonitoredFilled && context.isFilled(locality);
        addressMonitoredFilled = addressMonitoredFilled && context.isFilled(zipCode);
        addressMonitoredFilled = addressMonitoredFilled && context.isSpinnerSelected(provinceSpinner);
        if(addressMonitoredFilled) {
            context.showSelectedAddress();
            context.setupContactPayment();
        }
    }

    /**
     * Replaces the address inputs with a summary card showing
     * mViewModel.addressSelected.toString(), and hides the label, the spinner and the manual form
     * so the next tap skips the address stages.
     */
    public final void showSelectedAddress() {
        mBinding.dataProperty.finalData.setVisibility(View.VISIBLE);
        CustomFontTextView cardTitle = mBinding.dataProperty.finalData.findViewById(R.id.text);
        cardTitle.setText(getString(R.string.property_address));
        CustomFontTextView cardValue = mBinding.dataProperty.finalData.findViewById(R.id.type_of_doc_selected_value);
        cardValue.setText(mViewModel.addressSelected.toString());

        mBinding.dataProperty.label.setVisibility(View.GONE);
        mBinding.dataProperty.addressSpinner.setVisibility(View.GONE);
        mBinding.dataProperty.otherAddressCont.getRoot().setVisibility(View.GONE);


    }

    /**
     * Returns true when the registration's payment methods list is empty and shows the
     * payment-methods error popup in that case.
     */
    public final boolean checkPaymentMethods() {
        if ((($AutoValue_InsuranceRegistration) mInsuranceRegistration).paymentMethods.isEmpty()) {
            ((MacroAppCompatActivity) getActivity()).showErrorMessage(getString(R.string.popup_error_insurance_payment_methods), false);
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.continue_insurance, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNavController = Navigation.findNavController(view);
    }


    /**
     * Accepts an area code of 3 to 5 characters, e.g. "11" fails and "351" passes; a missing
     * EditText also fails.
     */
    public final boolean isValidAreaCode(CustomTextInputLayout areaCodeTil) {
        return areaCodeTil.getEditText() != null && CommonHelpers.getEditTextLength(areaCodeTil) >= 3 && CommonHelpers.getEditTextLength(areaCodeTil) <= 5;
    }

    /**
     * Accepts 6 to 8 characters, e.g. "4567890" (7) passes and "12345" (5) fails.
     */
    public final boolean isValidCellNumber(CustomTextInputLayout cellNumberTil) {
        return cellNumberTil.getEditText() != null && cellNumberTil.getEditText().length() >= 6 && cellNumberTil.getEditText().length() <= 8;
    }

    /**
     * Shows the contact and payment section and rebuilds its three spinners; it can run more than
     * once, with each call replacing the adapters and listeners.
     */
    public final void setupContactPayment() {
        mBinding.dataContactPayment.getRoot().setVisibility(View.VISIBLE);
        // The shipping-means request is sent only while the cached list is empty, so coming back
        // to this stage reuses the earlier result.
        if(mViewModel.meansShippings.isEmpty()) {
            InsurancePurchaseViewModel viewModel = mViewModel;
            viewModel.getMeansShippingsStatus.setValue(ViewState.ofLoading());
            MeansShippingCallback callback = new MeansShippingCallback(viewModel);
            BSRequestManager.sendRequestAsync(new MassiveSelectMeansShippingRequest(BanelcoSessionHelper.getSystemUserId()).build("node57z@net.technisys.RF.78.06@PR.58@DB-MB-BI"), callback);
        }
        mMailSpinner = mBinding.dataContactPayment.getRoot().findViewById(R.id.mailSpinner).findViewById(R.id.mail_spinner);
        LinearLayout otherMailContainer = mBinding.dataContactPayment.otherEmailCont;
        ArrayList mailItems = mViewModel.meansShippings;
        ArrayAdapter<Object> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mailItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mMailSpinner.setAdapter(adapter);
        mMailSpinner.setOnItemSelectedListener(new MailSpinnerListener(this, otherMailContainer));

        mPhoneSpinner = mBinding.dataContactPayment.getRoot().findViewById(R.id.phone_spinner);
        LinearLayout otherPhoneContainer = mBinding.dataContactPayment.otherPhoneCont;
        ArrayList<Object> phoneItems = new ArrayList<>();
        // Like the address spinner, the phone spinner lists the session customer's phone and an
        // "other" placeholder that the listener uses to show the manual phone fields.
        phoneItems.add(BanelcoSessionHelper.getCustomerEntity().contactPhone);
        ContactPhone phoneOtherPhone = new ContactPhone();
        phoneOtherPhone.phoneNumber = getString(R.string.other_phone);
        phoneItems.add(phoneOtherPhone);

        ArrayAdapter<Object> adapterPhone = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, phoneItems);
        adapterPhone.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mPhoneSpinner.setAdapter(adapterPhone);
        mPhoneSpinner.setOnItemSelectedListener(new PhoneSelectionListener(this, phoneOtherPhone, otherPhoneContainer));

        mPaymentsSpinner = mBinding.dataContactPayment.paymentSpinner;
        // The payment spinner is built straight from the registration's paymentMethods list, the
        // same list checkPaymentMethods tests for emptiness.
        List paymentItems = (($AutoValue_InsuranceRegistration) mInsuranceRegistration).paymentMethods;
        ArrayAdapter<Object> adapterPayment = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, paymentItems);
        adapterPayment.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mPaymentsSpinner.setAdapter(adapterPayment);
        mPaymentsSpinner.setOnItemSelectedListener(new DataRequirementSpinnerListener(this));

    }

    /**
     * Static, with the fragment passed in. Returns false unless all four phone fields are
     * non-empty and every format and match check passes.
     */
    public static boolean validateContactPhones(DataRequirementFragment context) {
        boolean phoneFilled = false;
        // The && chain stops at the first empty field, so only that one is flagged before the
        // detailed checks run.
        if(context.isFilled(context.mBinding.dataContactPayment.areaCodeTil) && context.isFilled(context.mBinding.dataContactPayment.cellNumberTil) &&
                context.isFilled(context.mBinding.dataContactPayment.reAreaCodeTil) && context.isFilled(context.mBinding.dataContactPayment.reCellNumberTil)) {
            boolean areaCodeFilled = true;
            boolean cellNumberFilled = true;
            boolean reAreaCodeFilled = true;
            boolean reCellNumberFilled = true;

            // The else-if chain reports only the first failing check, in this order: area code,
            // number, re-entered area code, area code match, re-entered number, number match.
            if (!context.isValidAreaCode(context.mBinding.dataContactPayment.areaCodeTil)) {
                context.mBinding.dataContactPayment.areaCodeTil.setError(context.getString(R.string.error_invalid_area_code));
                areaCodeFilled = false;
            } else if (!context.isValidCellNumber(context.mBinding.dataContactPayment.cellNumberTil)) {
                context.mBinding.dataContactPayment.cellNumberTil.setError(context.getString(R.string.error_cellphone_not_match));
                cellNumberFilled = false;
            } else if (!context.isValidAreaCode(context.mBinding.dataContactPayment.reAreaCodeTil)) {
                context.mBinding.dataContactPayment.reAreaCodeTil.setError(context.getString(R.string.error_invalid_area_code));
                reAreaCodeFilled = false;
            } else if (!context.mBinding.dataContactPayment.reAreaCode.getText().toString().equals(context.mBinding.dataContactPayment.areaCode.getText().toString())) {
                context.mBinding.dataContactPayment.reAreaCodeTil.setError(context.getString(R.string.error_area_code_not_match));
                reAreaCodeFilled = false;
            }else if (!context.isValidCellNumber(context.mBinding.dataContactPayment.reCellNumberTil)) {
                context.mBinding.dataContactPayment.reCellNumberTil.setError(context.getString(R.string.resume_investment_error_re_entered_cellPhone));
                reCellNumberFilled = false;
            } else if (!context.mBinding.dataContactPayment.cellNumber.getText().toString().equals(context.mBinding.dataContactPayment.reCellNumber.getText().toString())) {
                context.mBinding.dataContactPayment.reCellNumberTil.setError(context.getString(R.string.error_cellphone_not_match));
                reCellNumberFilled = false;
            }
            // Any single failing check sets one flag to false, which makes the whole phone entry
            // invalid.
            phoneFilled = areaCodeFilled && cellNumberFilled && reAreaCodeFilled && reCellNumberFilled;
        }

        return phoneFilled;
    }

    /**
     * Checks, in order, that the field is filled, that AppUtils2 accepts its text as an email, and
     * that the re-entered email field equals its value; errors go on the field checked or on the
     * re-entered field.
     */
    public final boolean validateEmail(CustomTextInputLayout emailTil) {
        // A null layout or a layout without an EditText is treated as valid and returns true.
        if(emailTil != null && emailTil.getEditText() != null) {
            if(!isFilled(emailTil))
                return false;
            else if(!AppUtils2.areValidEmails(emailTil.getEditText().getText().toString())) {
                emailTil.setError(getString(R.string.error_invalid_email_address));
                return false;
            } else {
                String expectedEmail = CommonHelpers.getEditTextValue(emailTil);
                if (!CommonHelpers.isEditTextEqual(mBinding.dataContactPayment.emailReenteredTil, expectedEmail)) {
                    mBinding.dataContactPayment.emailReenteredTil.setError(getString(R.string.emails_not_equal));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Marks the layout with the required-data error when it has no EditText or its text is empty,
     * and clears any error otherwise, so a later correct entry removes the old message.
     */
    public final boolean isFilled(CustomTextInputLayout layout) {
        if(layout.getEditText() == null || CommonHelpers.isLayoutTextEmpty(layout)) {
            layout.setError(getString(R.string.general_wo_data_required));
            return false;
        }
        layout.setError(null);
        return true;
    }

    /**
     * Position 0 counts as no selection: it sets the required-data error and returns false; any
     * other position clears the error.
     */
    public final boolean isSpinnerSelected(MaterialSpinner spinner) {
        if(spinner.getSelectedItemPosition() == 0) {
            spinner.setError(getString(R.string.general_wo_data_required));
            return false;
        }
        spinner.setError(null);
        return true;
    }
}
