/*
 * Lists every plan offered in a quotation so the user can pick one, and prepares the payment
 * methods for the later steps. Arguments give the quotation, insurance type, customer and legend
 * text. The quotation's nested insurances, companies, products and plans are flattened into one
 * list for InsurancePlansAdapter, with each plan stamped with its company and terms link. Payment
 * methods are regrouped in a fixed brand order on a fragment-scoped view model. The
 * activity-shared InsurancePackViewModel has its selection reset so InsuranceDescriptionFragment
 * rebuilds it for the next plan. onCreateView must inflate mBinding before onActivityCreated uses
 * it.
 */
package ar.bramevan.custom.insurances.newinsurance.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.R;
import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.EnumJsonStructure;
import ar.bramevan.communication.services.common.entities.Insurance;
import ar.bramevan.communication.services.common.entities.InsuranceCompany;
import ar.bramevan.communication.services.common.entities.InsurancePlan;
import ar.bramevan.communication.services.common.entities.InsuranceProduct;
import ar.bramevan.communication.services.common.entities.InsuranceType;
import ar.bramevan.custom.insurances.model.PaymentMethod;
import ar.bramevan.custom.insurances.newinsurance.model.$AutoValue_InsuranceCompanyQuotation;
import ar.bramevan.custom.insurances.newinsurance.model.CustomerCobis;
import ar.bramevan.custom.insurances.newinsurance.model.InsuranceCompanyQuotation;

import java.util.ArrayList;

import unnamed.DividerItemDecoration;
import unnamed.InsurancePackViewModel;
import unnamed.InsurancePlansAdapter;
import unnamed.PaymentMethodsViewModel;
import unnamed.RenewLoanPlansBinding;
import unnamed.SessionViewModelFactory4;

public class InsurancePlansFragment extends Fragment implements InsurancePlansAdapter.InsurancePlanListener{
    /**
     * Argument key under which the chosen plan's registration is passed on.
     */
    public static final String INSURANCE_REGISTRATION = "insuranceRegistration";

    public PaymentMethodsViewModel mViewModel;
    public RenewLoanPlansBinding mBinding;
    public InsurancePlansAdapter mAdapter;
    public InsuranceType mInsuranceType;

    /**
     * Taken straight from the quotation; not copied.
     */
    public ArrayList<Insurance> mInsurances;

    /**
     * Flat list in nesting order (insurance, company, product, plan), which is the order the
     * adapter shows.
     */
    public ArrayList<InsurancePlan> mInsurancePlansTotal;

    public String mInsuranceLegendContracting;

    public InsurancePackViewModel mViewModelInsuranceDescription;
    public CustomerCobis mCustomerCobis;


    public InsurancePlansFragment() {
        // Required empty public constructor
    }


    @Override
    public void onActivityCreated(@Nullable Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        // Scoped to this fragment, unlike the pack view model below, so its lists survive
        // re-creation only for this screen.
        mViewModel = ViewModelProviders.of(this).get(PaymentMethodsViewModel.class);

        SessionViewModelFactory4 sessionViewModelFactory = new SessionViewModelFactory4(requireActivity());
        mViewModelInsuranceDescription = ViewModelProviders.of(requireActivity(), sessionViewModelFactory).get(InsurancePackViewModel.class);

        // Forces InsuranceDescriptionFragment to split coverages again instead of reusing a
        // previous plan's selection.
        mViewModelInsuranceDescription.insuranceAditionalsCoveragesSelected = new ArrayList<>();

        // All four arguments must be present, and the quotation must be the AutoValue subclass, or
        // the reads below throw.
        InsuranceCompanyQuotation insuranceCompanyQuotation = (InsuranceCompanyQuotation) getArguments().get("insuranceCompanyQuotation");
        mInsuranceType = (InsuranceType) getArguments().get("insuranceType");
        mCustomerCobis = (CustomerCobis) getArguments().get("customerCobis");
        mInsuranceLegendContracting = (String) getArguments().get("InsuranceLegendContracting");

        //Insurances
        mInsurances = (($AutoValue_InsuranceCompanyQuotation) insuranceCompanyQuotation).insuranceList;

        //Payment methods
        ArrayList<CustomerOperationPermission> customerOperationPermissionList = (($AutoValue_InsuranceCompanyQuotation) insuranceCompanyQuotation).customerOperationPermissionList;
        ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
        for (int i = 0; i < customerOperationPermissionList.size(); i++) {
            // Each method carries only its customer operation; the grouping below depends on the
            // text PaymentMethod.toString produces from it.
            PaymentMethod paymentMethod = new PaymentMethod();
            paymentMethod.customerOperation = customerOperationPermissionList.get(i).customerOperation;
            paymentMethods.add(paymentMethod);
        }

        //Orden: Visa, MasterCard, Amex, CA y por último CC.
        ArrayList<PaymentMethod> visaMethods = new ArrayList<>();
        ArrayList<PaymentMethod> masterCardMethods = new ArrayList<>();
        ArrayList<PaymentMethod> amexMethods = new ArrayList<>();
        ArrayList<PaymentMethod> caMethods = new ArrayList<>();
        ArrayList<PaymentMethod> ccMethods = new ArrayList<>();
        ArrayList<PaymentMethod> sortedPaymentMethods = new ArrayList<>();
        // Checks run in this order, so text containing both "CC" and "Visa" goes to the CC group.
        // Text matching none of the five substrings is left out of the sorted list.
        for (int i = 0; i < paymentMethods.size(); i++) {
            if (paymentMethods.get(i).toString().contains("CC")) {
                ccMethods.add(paymentMethods.get(i));
            } else if (paymentMethods.get(i).toString().contains("Amex")) {
                amexMethods.add(paymentMethods.get(i));
            } else if (paymentMethods.get(i).toString().contains("Visa")) {
                visaMethods.add(paymentMethods.get(i));
            } else if (paymentMethods.get(i).toString().contains("MasterCard")) {
                masterCardMethods.add(paymentMethods.get(i));
            } else if (paymentMethods.get(i).toString().contains("CA")) {
                caMethods.add(paymentMethods.get(i));
            }
        }
        sortedPaymentMethods.addAll(visaMethods);
        sortedPaymentMethods.addAll(masterCardMethods);
        sortedPaymentMethods.addAll(amexMethods);
        sortedPaymentMethods.addAll(caMethods);
        sortedPaymentMethods.addAll(ccMethods);
        mViewModel.paymentMethods = sortedPaymentMethods;

        //Todos los planes de todas las compañías y productos
        ArrayList<InsurancePlan> insurancePlans = new ArrayList<>();
        // Cleared because the fragment-scoped view model can outlive the view; companies are then
        // appended once per insurance entry with no duplicate check.
        mViewModel.allInsuranceCompanies.clear();
        for (int i = 0; i < mInsurances.size(); i++) {
            ArrayList<InsuranceCompany> insuranceCompanies = mInsurances.get(i).insuranceCompanies;
            for (int companyIndex = 0; companyIndex < insuranceCompanies.size(); companyIndex++) {
                ArrayList<InsuranceProduct> insuranceProducts = insuranceCompanies.get(companyIndex).insuranceProducts;
                // A company is added once, even if it has no products.
                mViewModel.allInsuranceCompanies.add(insuranceCompanies.get(companyIndex));
                for (int productIndex = 0; productIndex < insuranceProducts.size(); productIndex++) {
                    ArrayList<InsurancePlan> productPlans = insuranceProducts.get(productIndex).insurancePlans;
                    EnumJsonStructure insuranceCompanyLinkTyC = insuranceProducts.get(productIndex).insuranceCompanyLinkTyC;
                    // Plans are changed in place, so the quotation's own plan objects carry the
                    // terms link and company afterwards. A product with a null terms link throws
                    // here. One insurance with two companies whose products hold 2 and 3 plans
                    // gives 5 rows and 2 companies.
                    for (int planIndex = 0; planIndex < productPlans.size(); planIndex++) {
                        InsurancePlan plan = productPlans.get(planIndex);
                        plan.insuranceCompanyLinkTyC = insuranceCompanyLinkTyC.longDesc;
                        plan.insuranceCompany = insuranceCompanies.get(companyIndex);
                        insurancePlans.add(plan);
                    }
                }
            }
        }
        mInsurancePlansTotal = insurancePlans;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        RecyclerView rvPlans = mBinding.getRoot().findViewById(R.id.rvPlans);
        rvPlans.setLayoutManager(layoutManager);

        int inset = getResources().getDimensionPixelSize(R.dimen.recycler_padding);
        rvPlans.addItemDecoration(new DividerItemDecoration(getActivity(), inset, inset));

        // The fragment is the adapter's listener, so plan taps are handled here.
        mAdapter = new InsurancePlansAdapter(mInsurancePlansTotal, this);
        rvPlans.setAdapter(mAdapter);

        //Legend
        mBinding.tvInsuranceLegendContracting.setText(mInsuranceLegendContracting);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_insurance_plans, container, false);
        return mBinding.getRoot();
    }



}
