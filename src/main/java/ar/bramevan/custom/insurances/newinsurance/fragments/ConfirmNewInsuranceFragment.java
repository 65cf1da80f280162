/*
 * Shows the last step of the new-insurance flow from data that earlier steps left in view models
 * scoped to the activity, and submits the purchase. onCreateView inflates the binding;
 * onActivityCreated then fetches the shared view models, fills the coverage list, shows or hides
 * sections by insurance type and wires the terms checkbox that gates the confirm button.
 * Submitting goes through InsuranceStatusViewModel.submitInsurance, whose processInsuranceStatus
 * stream drives a progress dialog, then a move to the summary with the request number, or an error
 * message.
 */
package ar.bramevan.custom.insurances.newinsurance.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.BankSegment;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.InsuranceCompany;
import ar.bramevan.communication.services.common.entities.InsurancePlan;
import ar.bramevan.custom.insurances.model.PaymentMethod;
import ar.bramevan.custom.insurances.newinsurance.model.$AutoValue_CustomerCobis;
import ar.bramevan.custom.insurances.newinsurance.model.CustomerCobis;

import com.qualevik.dmds.R;

import java.util.Objects;

import unnamed.DividerItemDecoration;
import unnamed.InsuranceCoverageAdapter2;
import unnamed.InsurancePackViewModel;
import unnamed.InsurancePurchaseViewModel;
import unnamed.InsuranceStatusViewModel;
import unnamed.InsuranceTermsBinding;
import unnamed.ProgressDialogManager;
import unnamed.SessionViewModelFactory2;
import unnamed.SessionViewModelFactory3;
import unnamed.SessionViewModelFactory4;
import unnamed.ViewState;

public class ConfirmNewInsuranceFragment extends Fragment {

    /**
     * Argument key that carries the request number to the summary destination.
     */
    public static final String REQUEST_NUMBER = "requestNumber";

    public InsurancePurchaseViewModel mViewModelDataRequirement;
    public InsurancePackViewModel mViewModelInsuranceDescription;
    public InsuranceStatusViewModel mViewModel;
    public NavController mNavController;
    public InsuranceTermsBinding mBinding;

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The activity is the owner, so these are the same instances the earlier steps filled; a
        // provider scoped to this fragment would return fresh, empty models.
        mViewModel = new ViewModelProvider(requireActivity(), new SessionViewModelFactory2(requireActivity())).get(InsuranceStatusViewModel.class);
        mViewModelDataRequirement = new ViewModelProvider(requireActivity(), new SessionViewModelFactory3(requireActivity())).get(InsurancePurchaseViewModel.class);
        mViewModelInsuranceDescription = new ViewModelProvider(requireActivity(), new SessionViewModelFactory4(requireActivity())).get(InsurancePackViewModel.class);
        // From here on getViewModel() returns the purchase model, so the flags set below and read
        // in plansTabHandle live on one object.
        mBinding.setViewModel(mViewModelDataRequirement);

        // Submitting later reads fields of this object, so the argument must be present.
        CustomerCobis customerCobis = (CustomerCobis) getArguments().get("customerCobis");

        // Starts disabled; only onAcceptCheckChanged turns it on.
        mBinding.confirmBtn.setEnabled(false);

        // With no coverages the list gets no layout manager or adapter.
        if (!mViewModelDataRequirement.insuranceCoverages.isEmpty()) {

            LinearLayoutManager manager = new LinearLayoutManager(getContext(),
                    RecyclerView.VERTICAL, false);

            RecyclerView rv = mBinding.insuranceDataLayout.plansTabList;
            rv.setLayoutManager(manager);
            // The list scrolls with its parent instead of on its own.
            rv.setNestedScrollingEnabled(false);
            rv.addItemDecoration(new DividerItemDecoration(getActivity(), 0, 0));


            InsuranceCoverageAdapter2 adapter = new InsuranceCoverageAdapter2(mViewModelDataRequirement.insuranceCoverages,
                    2131099918);

            rv.setAdapter(adapter);

        }

        // The extra-coverage block is hidden when nothing was offered or nothing was picked, for
        // example three offered and none selected.
        if (mViewModelDataRequirement.setInsuranceCoveragesAditionalsOriginal.isEmpty() || mViewModelDataRequirement.insuranceCoveragesAditionalsSelected.isEmpty()) {
            mBinding.insuranceDataLayout.hascoverage.setVisibility(View.GONE);
            mBinding.insuranceDataLayout.viewLine.setVisibility(View.GONE);
        }
        // The plan detail starts collapsed; plansTabHandle flips showPlansContent.
        mBinding.getViewModel().showPlans = true;
        mBinding.getViewModel().showPlansContent = false;

        // Matches on the mnemonic against the enum names, so only HOME and HOME_PLUS show the
        // property block.
        if (mViewModelDataRequirement.insuranceTypeSelected.mnemonic.equals(DataRequirementFragment.InsuranceType.HOME.name()) || mViewModelDataRequirement.insuranceTypeSelected.mnemonic.equals(DataRequirementFragment.InsuranceType.HOME_PLUS.name())) {
            mBinding.propertyDataLayout.container.setVisibility(View.VISIBLE);
        }

        if (mViewModelDataRequirement.insuranceTypeSelected.mnemonic.equals(DataRequirementFragment.InsuranceType.PET.name())) {
            mBinding.insuranceDataLayout.lyContentPackAsssistance.setVisibility(View.VISIBLE);
            mBinding.insuranceDataLayout.assistancePackDetail.setOnClickListener(v -> {
                PackDetailBottomSheet packDetailBottomSheet = new PackDetailBottomSheet();
                packDetailBottomSheet.setInsurancePackAssistanceDetails(mViewModelInsuranceDescription.insuranceCoveragesPackAssistance);
                packDetailBottomSheet.show(getChildFragmentManager(), "PackDetailBottomSheet");
            });

            // Runs after the hiding above, so pet insurance shows the divider even when no
            // additional coverage was selected.
            mBinding.insuranceDataLayout.viewLine.setVisibility(View.VISIBLE);

            // With resolveRefs true, data holds the final color from the theme attribute.
            TypedValue typedValue = new TypedValue();
            Objects.requireNonNull(getContext())
                    .getTheme().resolveAttribute(R.attr.custom_green_20_on_gray_50, typedValue, true);
            int color = typedValue.data;
            mBinding.insuranceDataLayout.valueMonthValue.setTextColor(color);

        } else {
            mBinding.insuranceDataLayout.lyContentPackAsssistance.setVisibility(View.GONE);
        }

        mBinding.setClickHandler(plansTabHandle);

        // Handled on click, so each tap reads the checkbox's new state.
        mBinding.acceptCheckInsurance.setOnClickListener(v -> onAcceptCheckChanged());

        mBinding.confirmBtn.setOnClickListener(v -> submitInsurance(customerCobis));

        mViewModel.processInsuranceStatus.observe(getViewLifecycleOwner(), processInsuranceStatusObserver);

        // The insurer's terms link is put into the HTML string; LinkMovementMethod makes its
        // anchor respond to taps.
        Spanned sp = Html.fromHtml(getString(R.string.desc_checkbox_conditions_and_policy_receive, mViewModelDataRequirement.planSelected.insuranceCompanyLinkTyC));
        mBinding.newinsuranceTyc.setClickable(true);
        mBinding.newinsuranceTyc.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.newinsuranceTyc.setText(sp);
    }

    public View.OnClickListener plansTabHandle = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the flag from the same model the binding holds; false becomes true, which
            // selects the indicator and shows the header and list, and a second tap hides them
            // again.
            boolean visible = !mViewModelDataRequirement.showPlansContent;
            //VIEWMODEL VISIBILITY
            mBinding.getViewModel().showPlansContent = visible;

            mBinding.insuranceDataLayout.gIndicator.setSelected(visible);
            if (visible) {
                mBinding.insuranceDataLayout.plansTabHeader.setVisibility(View.VISIBLE);
                mBinding.insuranceDataLayout.plansTabList.setVisibility(View.VISIBLE);
            } else {
                mBinding.insuranceDataLayout.plansTabHeader.setVisibility(View.GONE);
                mBinding.insuranceDataLayout.plansTabList.setVisibility(View.GONE);
            }
        }
    };


    /**
     * The button's enabled state follows the checkbox in both directions.
     */
    public void onAcceptCheckChanged() {
        if (mBinding.acceptCheckInsurance.isChecked())
            mBinding.confirmBtn.setEnabled(true);
        else
            mBinding.confirmBtn.setEnabled(false);
    }

    private void submitInsurance(CustomerCobis customerCobis) {

        // Checked again, so a submit goes out only with the terms accepted.
        if (mBinding.acceptCheckInsurance.isChecked()) {
            CustomerOperationPermission customerOperationPermission = new CustomerOperationPermission();

            PaymentMethod paymentMethodSelected = mViewModelDataRequirement.paymentMethodSelected;
            // The permission carries only the operation of the chosen payment method.
            customerOperationPermission.customerOperation = paymentMethodSelected.customerOperation;

            // Customer and bank segment are read as fields after casting, so the argument must be
            // of that runtime type.
            Customer customer = (($AutoValue_CustomerCobis) customerCobis).customer;
            InsuranceStatusViewModel viewModel = mViewModel;
            String monthValue = mViewModelDataRequirement.monthValueSelected;
            String isNewEmail = mViewModelDataRequirement.isNewEmail;
            InsuranceCompany company = mViewModelDataRequirement.companySelected;
            InsurancePlan plan = mViewModelDataRequirement.planSelected;
            BankSegment bankSegment = (($AutoValue_CustomerCobis) customerCobis).bankSegment;
            String mail = mViewModelDataRequirement.mailSelected;
            String phone = mViewModelDataRequirement.phoneSelected;


            // Every other value comes from the purchase model; the outcome is reported through
            // processInsuranceStatus, not returned.
            viewModel.submitInsurance(monthValue, isNewEmail, company, paymentMethodSelected,
                    plan, bankSegment, customer, mail, phone, customerOperationPermission,
                    mViewModelDataRequirement.addressSelected,
                    mViewModelDataRequirement.insuranceCoveragesAditionalsSelected,
                    mViewModelDataRequirement.insuranceTypeSelected);

        }
    }


    /**
     * Observed in onActivityCreated with the view's lifecycle, so updates stop when the view is
     * destroyed.
     */
    public Observer<ViewState> processInsuranceStatusObserver = this::onProcessStatusChanged;

    public void onProcessStatusChanged(ViewState viewState) {

        // A status other than these three leaves the dialog as it is.
        switch (viewState.status) {
            case LOADING:
                ProgressDialogManager.getInstance().showDialog(getActivity());
                break;
            case SUCCESS:
                // The dialog is dismissed before navigating so it does not stay over the summary.
                ProgressDialogManager.getInstance().dismissDialog();

                Bundle bundle = new Bundle();
                bundle.putString(REQUEST_NUMBER, mViewModel.requestNumber);

                Navigation.findNavController(getView())
                        .navigate(R.id.SummaryNewInsuranceFragment, bundle);

                break;
            case ERROR:
                ProgressDialogManager.getInstance().dismissDialog();
                ((MacroAppCompatActivity) getActivity()).showErrorMessage(viewState.error, true);
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding has to exist here, since onActivityCreated uses it right away.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.confirm_new_insurance_fragment, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNavController = Navigation.findNavController(view);

    }
}
