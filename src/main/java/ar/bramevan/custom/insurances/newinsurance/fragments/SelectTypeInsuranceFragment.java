/*
 * Shows the insurance types a customer can contract as a three-column grid. When one is picked, it
 * asks the view model for insurance data and moves on to choosing a company for a quotation.
 * Arguments supply the type list, the customer data and the global saved state. The list drops its
 * PET entries unless the session environment is develop. InsuranceViewModel2 is scoped to the host
 * activity, so the list, customer and chosen type set here stay reachable by later fragments of
 * the flow. The observer on insuranceCompanyForQuotationStatus drives the progress dialog, the
 * navigation or the error message.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.R;
import ar.bramevan.communication.services.common.entities.InsuranceType;
import ar.bramevan.custom.globalPosition.$AutoValue_GlobalPositionSavedState;
import ar.bramevan.custom.globalPosition.GlobalPositionSavedState;
import ar.bramevan.custom.insurances.newinsurance.model.CustomerCobis;
import ar.bramevan.custom.insurances.newinsurance.model.InsuranceCompanyQuotation;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContainerItemsBinding;
import unnamed.InsuranceTypeAdapter;
import unnamed.InsuranceViewModel2;
import unnamed.ViewModelFactory4;
import unnamed.ProgressDialogManager;
import unnamed.ViewState;

public class SelectTypeInsuranceFragment extends Fragment implements InsuranceTypeAdapter.InsuranceTypeListener {

    /**
     * Keys for the bundle passed to the company-for-quotation destination.
     */
    public static final String INSURANCE_TYPE_SELECTED = "insuranceType";
    public static final String INSURANCE_COMPANY_QUOTATION = "insuranceCompanyQuotation";
    public static final String INSURANCE_LEGEND_CONTRACTING = "InsuranceLegendContracting";

    public ContainerItemsBinding mBinding;
    public InsuranceViewModel2 mViewModel;
    /**
     * Assigned in onViewCreated, which runs after onCreateView and before onActivityCreated.
     */
    public NavController mNavController;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ViewModelFactory4 viewModelFactory = new ViewModelFactory4(requireActivity());

        // Activity scope plus a factory built from the activity, so sibling fragments get this
        // same instance.
        mViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(InsuranceViewModel2.class);

        // With null the step-one title gets an empty suffix, since no type is chosen yet.
        updateTitle(null);

        GlobalPositionSavedState globalState = getArguments().getParcelable("globalSavedState");

        RecyclerView rvList = (RecyclerView)mBinding.getRoot().findViewById(R.id.gridCards);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));

        List<InsuranceType> insuranceTypeList = getArguments().getParcelableArrayList("insuranceTypeList");

        // A missing list becomes empty, so the filter loop and the adapter always get a list.
        if(insuranceTypeList == null){
            insuranceTypeList = new ArrayList<>();
        }

        // Filtering happens only when a saved state exists and its session is not the develop
        // environment. With no saved state every type is kept. The cast reaches the userSession
        // field of the generated value class.
        if (globalState != null && !(($AutoValue_GlobalPositionSavedState) globalState).userSession.isEnvironment(requireContext().getString(R.string.develop))){
            List<InsuranceType> insuranceTypeWithoutPet = new ArrayList<>();
            for(InsuranceType insuranceType : insuranceTypeList){
                if(!DataRequirementFragment.InsuranceType.PET.name().equals(insuranceType.mnemonic)){
                    insuranceTypeWithoutPet.add(insuranceType);
                }
            }
            insuranceTypeList = insuranceTypeWithoutPet;
        }

        // Stored before the adapter is built, so the grid and the view model share the same
        // filtered list.
        mViewModel.insuranceTypeList = insuranceTypeList;


        CustomerCobis customerCobis = getArguments().getParcelable("customerCobis");
        mViewModel.customerCobis = customerCobis;

        // This fragment is the listener, so taps on a card come back through
        // onInsuranceTypeSelected.
        InsuranceTypeAdapter mAdapter = new InsuranceTypeAdapter(mViewModel.insuranceTypeList, this);
        rvList.setAdapter(mAdapter);

        mViewModel.insuranceCompanyForQuotationStatus.observe(getViewLifecycleOwner(), insuranceCompanyForQuotationStatusObserver);
        // LiveData replays its current value to a newly active observer. Without this reset, a
        // SUCCESS left in the activity-scoped view model from an earlier visit would navigate away
        // again at once. The observer skips null.
        mViewModel.insuranceCompanyForQuotationStatus.setValue(null);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_container_items, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNavController = Navigation.findNavController(view);
    }

    public final void updateTitle(InsuranceType insuranceType) {

        // For example, a type with longDesc "Hogar" yields the suffix "de Hogar". Null yields "",
        // which fills the placeholder of the step-one string.
        String title = insuranceType != null ? "de " + insuranceType.longDesc : "";
        title = requireContext().getString(R.string.contract_new_insurance_step1, title);
        ((MacroAppCompatActivity)getActivity()).setToolbarTitle(title);
    }

    public Observer<ViewState> insuranceCompanyForQuotationStatusObserver = viewState -> {
        // Null arrives from the reset in onActivityCreated and is ignored.
        if(viewState!=null){
            switch (viewState.status) {
                case LOADING:
                    ProgressDialogManager.getInstance().showDialog(getActivity());
                    break;
                case SUCCESS:
                    ProgressDialogManager.getInstance().dismissDialog();
                    Bundle bundle = new Bundle();
                    // The quotation bundles the customer's operation permissions with the
                    // insurances the view model loaded.
                    InsuranceCompanyQuotation insuranceCompanyQuotation = InsuranceCompanyQuotation.create(mViewModel.getCustomerOperationPermissions(), mViewModel.getInsurances());
                    bundle.putParcelable(INSURANCE_COMPANY_QUOTATION, insuranceCompanyQuotation);
                    bundle.putParcelable(INSURANCE_TYPE_SELECTED, mViewModel.getInsuranceTypeSelected());
                    bundle.putParcelable("customerCobis", getArguments().getParcelable("customerCobis"));
                    bundle.putString(INSURANCE_LEGEND_CONTRACTING, mViewModel.getInsuranceLegendContracting());
                    bundle.putParcelable("customerCobis", mViewModel.getCustomerCobis());
                    // The title is refreshed before navigating so it names the chosen type.
                    updateTitle(mViewModel.getInsuranceTypeSelected());
                    Navigation.findNavController(getView()).navigate(R.id.action_selectTypeInsuranceFragment_to_pickCompanyForQuotationQuoteFragment,  bundle);
                    break;
                case ERROR:
                    ProgressDialogManager.getInstance().dismissDialog();
                    // An empty error text falls back to a generic message shown with true. A
                    // non-empty one is shown as is, with false.
                    if (viewState.error.isEmpty()){
                        ((MacroAppCompatActivity)getActivity()).showErrorMessage(getString(R.string.error_get_process_information_message), true);
                    }else{
                        ((MacroAppCompatActivity)getActivity()).showErrorMessage(viewState.error, false);
                    }
                    break;
            }
        }
    };

    @Override
    public void onInsuranceTypeSelected(InsuranceType selectedType) {

        // The selection is stored before the request, because the SUCCESS branch reads it back for
        // the title and the bundle.
        mViewModel.setInsuranceTypeSelected(selectedType);
        mViewModel.getInsurances((MacroAppCompatActivity)getActivity());
    }
}
