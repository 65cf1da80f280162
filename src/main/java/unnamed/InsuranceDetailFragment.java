/*
 * Shows one insurance's details in a fragment whose host must implement OnInsuranceDetailListener.
 * The insurance arrives through the arguments in onCreate. loadContent fetches its detail body
 * unless it is already loaded. For category-one insurances it then requests the vehicle and its
 * accessories before the views are bound. bindViews fills the inflated layout from mInsurance,
 * mVehicle and mAccessories, shows the vehicle, accessories and plans sections only for category
 * one, and wires the confirm button to hand all three back to the listener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.insurances.model.Accessory;
import ar.bramevan.custom.insurances.model.Insurance;
import ar.bramevan.custom.insurances.model.Vehicle;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;

public class InsuranceDetailFragment extends ContentStateFragment {
    public static final String INSURANCE = "insurance";

    /** The fragment for one insurance, passed under INSURANCE. */
    public static InsuranceDetailFragment newInstance(Insurance insurance) {
        InsuranceDetailFragment fragment = new InsuranceDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(INSURANCE, insurance);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Read from the arguments in onCreate; every load and bind step dereferences it, so it must be
     * non-null before loadContent runs.
     */
    public Insurance mInsurance;
    /**
     * Set only when the vehicle request succeeds; it stays null for other categories or after a
     * vehicle error, and bindViews then hides the vehicle button layout.
     */
    public Vehicle mVehicle;
    /**
     * Read by bindViews and passed on confirm; null or empty hides the accessories layout.
     */
    public ArrayList<Accessory> mAccessories;
    public OnInsuranceDetailListener mListener;
    /**
     * Root view from onCreateView; bindViews looks up every widget under it, so the view must have
     * been created first.
     */
    public View mainContainer;

    public interface OnInsuranceDetailListener {
        void onInsuranceConfirmed(Insurance insurance, Vehicle vehicle, ArrayList<Accessory> accessories);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time so the confirm button can later call mListener without a null
        // check.
        if (context instanceof OnInsuranceDetailListener) {
            mListener = (OnInsuranceDetailListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnInsuranceDetailFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mInsurance = getArguments().getParcelable(INSURANCE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainContainer = inflater.inflate(R.layout.fragment_insurance_detail, container, false);
        return mainContainer;
    }


    @Override
    public void loadContent() {
        // The cast requires the hosting activity to be a MacroAppCompatActivity, whose screen
        // title tags the later requests.
        final MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();
        // detailLoaded skips the network fetch when the insurance already holds its details, going
        // straight to the vehicle step.
        if (!mInsurance.detailLoaded) {
            AppUtils3.fetchServiceByName(mInsurance.requestNumber, activity, new ReceiptCallback() {
                @Override
                public void onReceiptReady(JsonObject body) {
                    // The response's "insurance" object fills in the details before the vehicle
                    // step reads them, so the order of these two calls matters.
                    mInsurance.loadDetails(body.getObject(INSURANCE));
                    loadVehicleAndDetails(activity);
                }

                @Override
                public void onError(JsonObject body) {
                    // A failed detail fetch stops the chain here; no vehicle, accessory or bind
                    // step runs.
                    InsuranceDetailFragment.this.showFailure(body);
                }
            });
        } else {
            loadVehicleAndDetails(activity);
        }
    }

    public final void loadVehicleAndDetails(final MacroAppCompatActivity activity) {
        // Only category one fetches a vehicle and accessories. On that path this method never
        // calls bindViews itself; rendering is left to the accessories loader.
        if (mInsurance.isCategoryOne()) {
            new SingleSelectVehicleRequest(mInsurance.requestNumber, mInsurance.vehicle.sVehicleId)
                    .sendTo(activity.getScreenTitle(), new ReceiptCallback() {
                        @Override
                        public void onReceiptReady(JsonObject body) {
                            mVehicle = new Vehicle(body.getObject("vehicle"));
                            loadAccessories(InsuranceDetailFragment.this, activity);
                        }

                        @Override
                        public void onError(JsonObject body) {
                            // A vehicle error does not stop the chain. Accessories are still
                            // requested and mVehicle keeps whatever value it had.
                            loadAccessories(InsuranceDetailFragment.this, activity);
                        }
                    });
        } else {
            bindViews();
        }
    }

    public static void loadAccessories(InsuranceDetailFragment fragment, MacroAppCompatActivity activity) {
        // The loader is built around the fragment and receives the accessory response as the
        // request callback.
        final AccessoriesLoader accessoriesLoader = new AccessoriesLoader(fragment);
        new MassiveSelectAccessoryRequest(fragment.mInsurance.requestNumber, fragment.mInsurance.vehicle.sVehicleId).sendTo(
                activity.getScreenTitle(),
                accessoriesLoader
        );
    }

    /**
     * Fills the layout from the loaded models and swaps the loading view for the details view. It
     * expects mInsurance and its nested status, company, payment and customer objects to be
     * present, since each is dereferenced without a check.
     */
    public final void bindViews() {

        ((CustomFontTextView) mainContainer.findViewById(R.id.insurance_category_desc)).setText(mInsurance.categoryDesc);
        ((CustomFontTextView) mainContainer.findViewById(R.id.insurance_description)).setText(mInsurance.description);

        ((CustomFontTextView) mainContainer.findViewById(R.id.state)).setText(mInsurance.status.shortDesc);
        ((CustomFontTextView) mainContainer.findViewById(R.id.validity)).setText(TextUtils.isEmpty(mInsurance.validityDesc) ? "-" : mInsurance.validityDesc);
        ((CustomFontTextView) mainContainer.findViewById(R.id.ownerName)).setText(mInsurance.customerOperationPermission.customerOperation.customer.name);
        ((CustomFontTextView) mainContainer.findViewById(R.id.insurance_company)).setText(mInsurance.insuranceCompany.shortDesc);
        ((CustomFontTextView) mainContainer.findViewById(R.id.method_payment_desc)).setText(mInsurance.paymentMethod.shortDesc);
        ((CustomFontTextView) mainContainer.findViewById(R.id.operation_number_payment)).setText(mInsurance.paymentMethod.customerOperation.operationId);

        // Category code "5" additionally reveals the customer's exact address; for any other code
        // that layout keeps its inflated visibility.
        if ("5".equals(mInsurance.categoryCode)) {
            ((CustomFontTextView) mainContainer.findViewById(R.id.custom_address))
                    .setText(mInsurance.customerOperationPermission.customerOperation.customer.address.exactAddress);
            mainContainer.findViewById(R.id.layout_custom_address).setVisibility(View.VISIBLE);
        }

        // For example, a category-one insurance whose vehicle fetch failed and whose accessory
        // list is empty still shows this section and the plans layout, but its vehicle button and
        // accessory layouts are gone.
        if (mInsurance.isCategoryOne()) {
            mainContainer.findViewById(R.id.vehicle_and_accessories_section).setVisibility(View.VISIBLE);

            if (mVehicle != null) {
                ((CustomFontTextView) mainContainer.findViewById(R.id.vehicle_patent_number)).setText(mVehicle.patentNumber);
                ((CustomFontTextView) mainContainer.findViewById(R.id.vehicle_year_manufacturing)).setText(mVehicle.fabricationYear);
                ((CustomFontTextView) mainContainer.findViewById(R.id.vehicle_brand)).setText(mVehicle.trademark);
                ((CustomFontTextView) mainContainer.findViewById(R.id.vehicle_model)).setText(mVehicle.model);
                ((CustomFontTextView) mainContainer.findViewById(R.id.vehicle_informance_code)).setText(mVehicle.informationCode);
                ((CustomFontTextView) mainContainer.findViewById(R.id.vehicle_type)).setText(mVehicle.typeDesc);
                ((CustomFontTextView) mainContainer.findViewById(R.id.vehicle_chassis_number)).setText(mVehicle.chassis);
                ((CustomFontTextView) mainContainer.findViewById(R.id.vehicle_motor_number)).setText(mVehicle.motor);
                ((CustomFontTextView) mainContainer.findViewById(R.id.engine_type)).setText(mVehicle.ownPropulsion);
                ((CustomFontTextView) mainContainer.findViewById(R.id.color)).setText(mVehicle.paintColor);
                ((CustomFontTextView) mainContainer.findViewById(R.id.route)).setText(TextUtils.isEmpty(mVehicle.route) ? "-" : mVehicle.route);
                ((CustomFontTextView) mainContainer.findViewById(R.id.vehicle_contains_cng)).setText(mVehicle.hasCNG);
                ((CustomFontTextView) mainContainer.findViewById(R.id.vehicle_contains_garage)).setText(mVehicle.hasGarage);
                ((CustomFontTextView) mainContainer.findViewById(R.id.vehicle_contains_alarm)).setText(mVehicle.hasAlarm);
                ((CustomFontTextView) mainContainer.findViewById(R.id.vehicle_contains_technical_review)).setText(mVehicle.hasTechnicalVerification);
                ((CustomFontTextView) mainContainer.findViewById(R.id.use_vehicle)).setText(mVehicle.usage);
                ((CustomFontTextView) mainContainer.findViewById(R.id.creditor1)).setText(TextUtils.isEmpty(mVehicle.creditor1) ? "-" : mVehicle.creditor1);
                ((CustomFontTextView) mainContainer.findViewById(R.id.creditor2)).setText(TextUtils.isEmpty(mVehicle.creditor2) ? "-" : mVehicle.creditor2);

                final View vehicleHeader = mainContainer.findViewById(R.id.btnVehicle);
                final View vehicleDetails = mainContainer.findViewById(R.id.vehicle_information);
                // The expand listener gets both the header and the details view so a tap can
                // toggle the details beneath it.
                vehicleHeader.setOnClickListener(new ExpandVehicleClickListener(this, vehicleDetails, vehicleHeader));
            } else {
                mainContainer.findViewById(R.id.btn_vehicle_layout).setVisibility(View.GONE);
            }

            if (mAccessories != null && !mAccessories.isEmpty()) {
                final RecyclerView accessories = mainContainer.findViewById(R.id.accessories_list);
                // The list needs a layout manager before its adapter can lay out rows.
                accessories.setLayoutManager(new ScrollLinearLayoutManager(getContext()));
                accessories.setAdapter(new AccessoryAdapter(mAccessories));
                // One pixel size from the dialog divider dimension is passed for both divider
                // parameters.
                final int dividerSize = getResources().getDimensionPixelSize(R.dimen.dialog_divider);
                accessories.addItemDecoration(new DividerItemDecoration(getContext(), dividerSize, dividerSize));

                final View accessoriesHeader = mainContainer.findViewById(R.id.btnAccessories);
                final View accessoriesDetails = mainContainer.findViewById(R.id.accessories_information);
                accessoriesHeader.setOnClickListener(new BoundClickListener(this, accessoriesDetails, accessoriesHeader));
            } else {
                mainContainer.findViewById(R.id.layout_accessories).setVisibility(View.GONE);
            }

            mainContainer.findViewById(R.id.layout_plans).setVisibility(View.VISIBLE);
        } else {
            // Non-category-one insurances hide both vehicle-related sections explicitly rather
            // than relying on the layout defaults.
            mainContainer.findViewById(R.id.vehicle_and_accessories_section).setVisibility(View.GONE);
            mainContainer.findViewById(R.id.layout_plans).setVisibility(View.GONE);
        }

        mainContainer.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mVehicle and mAccessories may be null here, for instance for non-category-one
                // insurances, so the listener must accept nulls.
                mListener.onInsuranceConfirmed(mInsurance, mVehicle, mAccessories);
            }
        });

        // Hiding loading and showing details is the last step, so the user only sees the details
        // once every field has been filled.
        mainContainer.findViewById(R.id.loading_layout).setVisibility(View.GONE);
        mainContainer.findViewById(R.id.details_layout).setVisibility(View.VISIBLE);
    }

    /**
     * Static entry that shows the failure state for the given response body on that fragment.
     */
    public static void handleDetailResponse(InsuranceDetailFragment fragment, JsonObject body) {
        fragment.showFailure(body);
    }

    /**
     * Static entry that re-runs bindViews on the fragment, so fields are re-read from its current
     * models.
     */
    public static void onRefreshRequested(InsuranceDetailFragment fragment) {
        fragment.bindViews();
    }

    /**
     * <p>
     * Hide sibling detail for vehicle and accessories.It is expandable.
     * </p>
     *
     * @param fragment   Fragment holding the sections.
     * @param showOrHide Section will be visible or hidden.
     * @param header     Header for the section.
     */
    public static void toggleSection(InsuranceDetailFragment fragment, @NonNull View showOrHide, @NonNull View header) {
        // Only a GONE section is treated as collapsed; an INVISIBLE one takes the else branch and
        // is set to GONE.
        if (View.GONE == showOrHide.getVisibility()) {
            // Tagged containers inside details_layout are hidden before this section is made
            // visible, so the section ends up visible whatever hideTaggedViews did to it.
            AppUtils.hideTaggedViews((ViewGroup) (fragment.mainContainer.findViewById(R.id.details_layout)), showOrHide, fragment.getString(R.string.tag_expand_section_container));
            showOrHide.setVisibility(View.VISIBLE);
            header.findViewById(R.id.arrow_icon_alfa).setSelected(true);
            // Runs after this header's arrow is selected, passing this header alongside the header
            // tag so the other tagged headers lose their selected state.
            AppUtils.deselectTaggedViews((ViewGroup) fragment.mainContainer.findViewById(R.id.details_layout), header, fragment.getString(R.string.tag_expand_section_header));
        } else {
            showOrHide.setVisibility(View.GONE);
            header.findViewById(R.id.arrow_icon_alfa).setSelected(false);
        }
    }
}
