package unnamed;

import com.squareup.picasso.Picasso;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.insurances.model.Installment;
import ar.bramevan.custom.insurances.model.Insurance;
import ar.bramevan.custom.insurances.model.PaymentMethod;
import ar.bramevan.custom.insurances.model.Vehicle;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.model.CustomerOperationPermission;

import java.text.ParseException;

/**
 * Shows one insurance and its last installment payment. Content arrives in up to two service
 * calls: the insurance detail, skipped when already loaded, and then the payment detail.
 */
public class InsurancePaymentDetailFragment extends ContentStateFragment {
    /*
        Argument key of the insurance being shown.
    */
    public static final String INSURANCE = "insurance";

    /** The fragment for one insurance, passed under INSURANCE. */
    public static InsurancePaymentDetailFragment newInstance(Insurance insurance) {
        InsurancePaymentDetailFragment fragment = new InsurancePaymentDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(INSURANCE, insurance);
        fragment.setArguments(args);
        return fragment;
    }

    // Interface to communicate with the host activity.
    public OnInsurancePaymentDetailFragmentInteractionListener mListener;

    /*
        Contains the information to be shown of the insurance.
    */
    public Insurance mInsurance;

    // This view is the main container of this fragment.
    public View mainContainer;

    // Required default constructor.
    public InsurancePaymentDetailFragment() {
    }
    /*
        Create the structure for the fragment.
    */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mainContainer = inflater.inflate(R.layout.frame_details, container, false);
        return mainContainer;
    }

    /*
    *Called to initialize fragment variables.
    **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read the insurance to show from the arguments.
        if (getArguments() != null) {
            // Without this argument mInsurance stays null and loadContent fails, so the fragment
            // must be created with an INSURANCE parcelable.
            mInsurance = getArguments().getParcelable(INSURANCE);
        }
    }

    /**
     * Use this method to attach the interaction listener to the context. This is needed to send callbacks to the
     * activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener is rejected at attach time, not later when a
        // callback is needed.
        if (context instanceof OnInsurancePaymentDetailFragmentInteractionListener) {
            mListener = (OnInsurancePaymentDetailFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnInsurancePaymentDetailFragmentInteractionListener");
        }
    }

    /**
     * Use this method to detach the interaction listener from the context.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a detached activity.
        mListener = null;
    }

    @Override
    public void loadContent() {
        // The host must be a MacroAppCompatActivity; the cast throws otherwise.
        final MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();
        // A detail already loaded skips the first service call and goes straight to the payment
        // request.
        if (mInsurance.detailLoaded) {
            populateViews(activity);
            return;
        }
        // The local insurance does not have all the details. Get the detail from the service.
        AppUtils3.fetchServiceByName(this.mInsurance.requestNumber, activity,
                new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receipt) {
                // The detail sits under the "insurance" key of the receipt.
                JsonObject insuranceReceipt = receipt.getObject("insurance");
                // Load the information in the local insurance data structure.
                mInsurance.loadDetails(insuranceReceipt);
                populateViews(activity);
            }

            @Override
            public void onError(JsonObject error) {
                reportDetailLoadError(InsurancePaymentDetailFragment.this, error);
            }
        });
    }

    /*
        Requests the payment detail of the insurance and populates the views with it.
    */
    public final void populateViews(final MacroAppCompatActivity activity) {
        // These are read before the request is sent, so the request uses the values held now, even
        // though the callback later overwrites requestNumber. With no vehicle the vehicle id is
        // null.
        String requestNumber = mInsurance.requestNumber;
        String vehicleId = mInsurance.vehicle != null ? mInsurance.vehicle.sVehicleId : null;
        ReceiptCallback paymentDetailCallback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receipt) {
                // When the receipt has no "insurance" object, the views below are still filled
                // from the values already held locally.
                JsonObject insurance = receipt.getObject("insurance");
                // Update the local insurance with the received details.
                if (insurance != null) {
                    mInsurance.entity = insurance.toString();
                    mInsurance.customerOperationPermission =
                            new CustomerOperationPermission(insurance.getObject("customerOperationPermission"));
                    mInsurance.installment = new Installment(insurance.getObject("installment"));
                    mInsurance.coverages = insurance.getString("coverages", "");
                    mInsurance.description = insurance.getString("description", "");
                    JsonObject vehicleJson = insurance.getObject("vehicle");
                    Vehicle currentVehicle = mInsurance.vehicle;
                    // With no local vehicle the whole object comes from the JSON. Otherwise only
                    // these five fields are replaced and the rest, such as route, are kept. A
                    // missing "vehicle" object leaves the local one untouched.
                    if (currentVehicle == null) {
                        mInsurance.vehicle = new Vehicle(vehicleJson);
                    } else if (vehicleJson != null) {
                        currentVehicle.usage = vehicleJson.getString("usage", "");
                        currentVehicle.model = vehicleJson.getString("model", "");
                        currentVehicle.typeDesc = vehicleJson.getString("typeDesc", "");
                        currentVehicle.patentNumber = vehicleJson.getString("patentNumber", "");
                        currentVehicle.trademark = vehicleJson.getString("trademark", "");
                    }
                    mInsurance.policyNumber = insurance.getString("policyNumber", "");
                    mInsurance.paymentMethod = new PaymentMethod(insurance.getObject("paymentMethod"));
                    mInsurance.requestNumber = insurance.getString("requestNumber", "");
                    mInsurance.validityDesc = insurance.getString("validityDesc", "");
                }
                // The logo is chosen from the start of the company's short description.
                String shortDesc = mInsurance.insuranceCompany.shortDesc;
                ImageView insuranceLogo = mainContainer.findViewById(R.id.iv_insurance_logo);
                String logoDescription;
                // Matching is by prefix, so any text after the company name still selects its
                // logo. shortDesc must not be null here.
                if(shortDesc.startsWith("SAN CRISTOBAL")) {
                    logoDescription = getString(R.string.insurance_company_logo_san_cristobal_description);
                }
                else if(shortDesc.startsWith("SANCOR")) {
                    logoDescription = getString(R.string.insurance_company_logo_sancor_description);
                }
                else {
                    // For any other company, use the generic logo.
                    logoDescription = getString(R.string.insurance_company_logo_unknown_description);
                }
                // Load the logo into the image view.
                Picasso.get().load(logoDescription).into(insuranceLogo, null);
                // Set the customer name and id number.
                CustomFontTextView customerNamesTextView = mainContainer.findViewById(R.id.customer_name);
                customerNamesTextView.setText(mInsurance.customerOperationPermission.customerOperation.customer.name);
                CustomFontTextView customerIdentificationNumberTextView =
                        mainContainer.findViewById(R.id.customer_id_number);
                customerIdentificationNumberTextView.setText(mInsurance.customerOperationPermission
                .customerOperation.customer.identificationNumber);

                // Set the vehicle information, if there is a vehicle.
                Vehicle vehicle = mInsurance.vehicle;
                if (vehicle != null) {
                    CustomFontTextView patent = mainContainer.findViewById(R.id.vehicle_patent_value);
                    patent.setText(vehicle.patentNumber);
                    // Vehicle brand.
                    CustomFontTextView vehicleBrand = mainContainer.findViewById(R.id.vehicle_brand_value);
                    vehicleBrand.setText(vehicle.trademark);
                    // Vehicle model.
                    CustomFontTextView vehicleModel = mainContainer.findViewById(R.id.vehicle_model_value);
                    vehicleModel.setText(vehicle.model);
                    // Vehicle type.
                    CustomFontTextView vehicleEngine = mainContainer.findViewById(R.id.vehicle_engine_value);
                    vehicleEngine.setText(vehicle.typeDesc);
                    CustomFontTextView vehicleRoute = mainContainer.findViewById(R.id.vehicle_route_value);
                    // An empty or null route is shown as "-".
                    if(!TextUtils.isEmpty(vehicle.route)) {
                        vehicleRoute.setText(vehicle.route);
                    }
                    else {
                        vehicleRoute.setText("-");
                    }
                    CustomFontTextView vehicleUsage = mainContainer.findViewById(R.id.vehicle_usage_value);
                    vehicleUsage.setText(vehicle.usage);

                    // Setup the collapsible vehicle data
                    View vehicleShowMoreContainer = mainContainer.findViewById(R.id.vehicle_show_more_container);
                    View vehicleHideTailContainer = mainContainer.findViewById(R.id.vehicle_hide_tail_container);
                    vehicleShowMoreContainer
                            .setOnClickListener(new SectionToggleListener(InsurancePaymentDetailFragment.this, vehicleHideTailContainer, vehicleShowMoreContainer));

                } else {
                    // The vehicle wasnt present so hide the view that shows the vehicle.
                    mainContainer.findViewById(R.id.wrapper_vehicle_information).setVisibility(View.GONE);
                }

                // Coverages of the insurance.
                CustomFontTextView accidentInsuranceCoverageTextView =
                        mainContainer.findViewById(R.id.accident_insurance_coverage);
                accidentInsuranceCoverageTextView.setText(mInsurance.coverages);
                // Fill insurance policy number.
                CustomFontTextView policyNumberTextView = mainContainer.findViewById(R.id.insurance_policy_number);
                policyNumberTextView.setText(mInsurance.policyNumber);
                // Insurance request number.
                CustomFontTextView insuranceRequestNumberTextView = mainContainer.findViewById(R.id.insurance_request_number);
                insuranceRequestNumberTextView.setText(mInsurance.requestNumber);

                // Set te validity description.
                CustomFontTextView validityDescTextView =
                        mainContainer.findViewById(R.id.insurance_policy_validity);
                validityDescTextView.setText(mInsurance.validityDesc);

                // Company name.
                CustomFontTextView insuranceCompanyTextView = mainContainer.findViewById(R.id.insurance_company);
                insuranceCompanyTextView.setText(mInsurance.insuranceCompany.shortDesc);
                // Setup the collapsible insurance details.
                View insuranceShowMoreContainer = mainContainer.findViewById(R.id.insurance_show_more_container);
                View insuranceHideTailContainer = mainContainer.findViewById(R.id.insurance_hide_tail_container);
                insuranceShowMoreContainer
                        .setOnClickListener(new ViewPairClickListener(InsurancePaymentDetailFragment.this, insuranceHideTailContainer,
                                insuranceShowMoreContainer));

                // Insurance payment section.
                CustomFontTextView insurancePaymentMethodTextView =
                        mainContainer.findViewById(R.id.installment_pay_method);
                insurancePaymentMethodTextView.setText(mInsurance.paymentMethod.shortDesc);

                // Show the installment payments information
                // Installment payment cycle number.
                CustomFontTextView installmentNumberTextView =
                        mainContainer.findViewById(R.id.installment_payment_cycle_number);
                installmentNumberTextView.setText(mInsurance.installment.installmentNumber);

                // Payment transaction date.
                CustomFontTextView paymentDateTextView =
                        mainContainer.findViewById(R.id.installment_payment_transaction_date);
                paymentDateTextView.setText(DateUtils.formatServiceDateToDisplay(mInsurance.installment.paymentDate));
                // Paid amount.
                CustomFontTextView paidAmountTextView =
                        mainContainer.findViewById(R.id.installment_payed_amount);
                // liAmount must be a decimal string, since Double.parseDouble throws on null or
                // non-numeric text. For example "1500.5" is formatted and then placed into the
                // paid amount template.
                String amount = MoneyFormat.formatAmount(Double.parseDouble(mInsurance.installment.liAmount));
                paidAmountTextView.setText(getString(R.string.insurance_payment_paid_amount_template, amount));
                // Next due date.
                CustomFontTextView nextDueDateTextView =
                        mainContainer.findViewById(R.id.installment_next_due_date);
                nextDueDateTextView.setText(DateUtils
                        .formatServiceDateToDisplay(mInsurance.installment.nextPaymentDueDate));

                // The Insurance Receipt Section
                View insurancePaymentReceiptShowMoreContainer =
                        mainContainer.findViewById(R.id.insurance_payment_receipt_show_more_container);
                View insurancePaymentReceiptHideTailContainer =
                        mainContainer.findViewById(R.id.insurance_payment_receipt_hide_tail_container);

                insurancePaymentReceiptShowMoreContainer
                        .setOnClickListener(new ViewClickHandler(InsurancePaymentDetailFragment.this,
                                insurancePaymentReceiptHideTailContainer, insurancePaymentReceiptShowMoreContainer));

                // The share button.
                Button shareButton = mainContainer.findViewById(R.id.share_button);
                shareButton.setOnClickListener(new ShareButtonClickListener(InsurancePaymentDetailFragment.this));

                // Show the time stamp of the payment. It comes either in a numeric or in a textual format.
                CustomFontTextView paymentTimeStampTextView = mainContainer.findViewById(R.id.payment_time_stamp);
                String formattedStampDate = null;
                String stampDateTime = mInsurance.installment.stampDateTime;
                try {
                    // The first character picks the pattern. A digit means the compact
                    // "yyyyMMddHHmmssSSSZ" form, and anything else means the textual month form.
                    // An empty stamp throws at charAt(0).
                    formattedStampDate = Character.isDigit(stampDateTime.charAt(0))
                            ? DateUtils.formatDisplayDateTime(
                                    DateUtils.createFormatter("yyyyMMddHHmmssSSSZ").parse(stampDateTime))
                            : DateUtils.formatDisplayDateTime(
                                    DateUtils.createFormatter("MMM d yyyy hh:mm:ss:SSSa").parse(stampDateTime));
                } catch (ParseException e) {
                    // A parse failure is logged and the raw stamp is shown instead.
                    e.printStackTrace();
                    formattedStampDate = stampDateTime;
                }
                // The loading view is swapped for the content only after every field is set, so an
                // exception anywhere above leaves the loading state on screen.
                paymentTimeStampTextView.setText(getString(R.string.payment_info_time_stamp_template
                        , formattedStampDate));
                // Set the loading state to invisible.
                (mainContainer.findViewById(R.id.loading_insurance_section)).setVisibility(View.GONE);
                // Set the data section to visible.
                (mainContainer.findViewById(R.id.main_wrapper_container)).setVisibility(View.VISIBLE);
            }
            @Override
            public void onError(JsonObject error) {
                reportPaymentLoadError(InsurancePaymentDetailFragment.this, error);
            }
        };
        // The payment detail is requested on every call, including when the insurance detail was
        // already loaded.
        new InsurancePaymentDetailRequest(requestNumber,vehicleId).send(activity.getScreenTitle(),
                paymentDetailCallback);
    }

    /**
     * Both load steps end in the same error display.
     */
    public static void reportDetailLoadError(InsurancePaymentDetailFragment fragment, JsonObject error) {
        fragment.showFailure(error);
    }

    public static void reportPaymentLoadError(InsurancePaymentDetailFragment fragment, JsonObject error) {
        fragment.showFailure(error);
    }



    /*
        Toggles a collapsible section of the screen. The first view is the section that is expanded or collapsed,
        the second one is the header holding the arrow.
     */
    public static void toggleSection(InsurancePaymentDetailFragment fragment, View expandedLayout, View bottomView) {
        // Toggle distinct behavior based on the clicked view's visibility.
        if (View.GONE == expandedLayout.getVisibility()) {
            // Expand the section.
            ViewGroup bigPictureParent = fragment.mainContainer.findViewById(R.id.main_wrapper_container);
            // Before the section is shown, the main wrapper is passed to hideTaggedViews with this
            // section and the details tag. After the arrow is selected, it is passed to
            // deselectTaggedViews with this header and the shown tag. Collapsing touches only this
            // section and its arrow.
            AppUtils.hideTaggedViews(bigPictureParent,
                    expandedLayout, fragment.getString(R.string.big_picture_title_details_identifier));
            expandedLayout.setVisibility(View.VISIBLE);
            // Mark the arrow as selected.
            View bottomImage = bottomView.findViewById(R.id.down_arrow_ic);
            bottomImage.setSelected(true);
            AppUtils.deselectTaggedViews(bigPictureParent, bottomView, fragment.getString(R.string.big_picture_title_shown_identifier));
        } else {
            // Collapse the section.
            expandedLayout.setVisibility(View.GONE);
            // Reverse the arrow to its normal state
            View bottomImage = bottomView.findViewById(R.id.down_arrow_ic);
            bottomImage.setSelected(false);
        }
    }

    /**
     * This interface must be implemented by activities that contain this fragment to allow an interaction in this
     * fragment to be communicated to the activity and potentially other fragments contained in that activity.
     */
    public interface OnInsurancePaymentDetailFragmentInteractionListener {
        void onInsuranceDetailReady(Insurance insurance);
    }
}
