/*
 * Shows the detail of the insurance plan chosen earlier: name, monthly fee, the plan's coverages,
 * and for pet insurance an assistance pack. Data comes from the fragment arguments and goes into
 * an InsurancePackViewModel scoped to the activity, so other fragments of the same activity share
 * it. onCreateView must inflate mBinding before onActivityCreated runs, because onActivityCreated
 * binds the view model and fills two RecyclerViews through it. The continue button sends an async
 * request. On success it packs the registration, fee and coverage lists into a Bundle and
 * navigates to the next step; on error it shows the activity's error message.
 */
package ar.bramevan.custom.insurances.newinsurance.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.R;
import ar.bramevan.communication.services.common.entities.InsuranceCoverage;
import ar.bramevan.communication.services.common.entities.InsurancePlan;
import ar.bramevan.custom.insurances.newinsurance.model.$AutoValue_InsuranceRegistration;
import ar.bramevan.custom.insurances.newinsurance.model.CustomerCobis;
import ar.bramevan.custom.insurances.newinsurance.model.InsuranceRegistration;

import java.util.ArrayList;

import unnamed.AppUtils3;
import unnamed.ClickInstrumentation;
import unnamed.ClickTracker;
import unnamed.DividerItemDecoration;
import unnamed.InsuranceCoverageAdapter;
import unnamed.InsuranceCoverageAdapter2;
import unnamed.InsuranceCoverageSelection;
import unnamed.InsurancePackViewModel;
import unnamed.PackDetailBinding;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.BSRequestManager;
import unnamed.BanelcoSessionHelper;
import unnamed.MassiveSelectMeansShippingRequest;
import unnamed.JsonObject;
import unnamed.SessionViewModelFactory4;

public class InsuranceDescriptionFragment extends Fragment implements InsuranceCoverageAdapter.CoverageListener {

    /**
     * The binding is created in onCreateView; every later method assumes it is non-null.
     */
    public PackDetailBinding mBinding;
    /**
     * The same instance is shared with InsurancePlansFragment, because both request it from the
     * activity with the same factory class.
     */
    public InsurancePackViewModel mViewModel;
    public InsuranceRegistration insuranceRegistration;
    public NavController mNavController;

    /**
     * Bundle keys used by the continue handler when it builds the navigation arguments.
     */
    public static final String ORIGINAL_INSURANCE_COVERAGE_ADITIONAL = "originalIsuranceCoverageAditional";
    public static final String INSURANCE_COVERAGE_SELECTED = "insuranceCoverageSelected";
    public static final String INSURANCE_COVERAGE_MERGED = "insuranceCoverageMerged";
    public static final String HAS_ADITIONAL_COVERAGE = "hasAditionalCoverage";
    public static final String MONTH_VALUE = "monthValue";

    public InsuranceDescriptionFragment() {
        // Required empty public constructor
    }

    /**
     * Vista con la descripción detallada del plan elegido y sus coberturas.
     **/
    @Override
    @SuppressLint("StringFormatInvalid")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The activity owner keeps the view model alive across this fragment's re-creation, so
        // lists filled on a previous pass may still be present.
        SessionViewModelFactory4 sessionViewModelFactory = new SessionViewModelFactory4(requireActivity());

        mViewModel = ViewModelProviders.of(requireActivity(), sessionViewModelFactory).get(InsurancePackViewModel.class);
        mBinding.setViewModel(mViewModel);

        // getArguments() must be non-null and contain both keys; otherwise this throws before
        // anything is shown.
        insuranceRegistration = (InsuranceRegistration) getArguments().get("insuranceRegistration");
        final CustomerCobis customerCobis = (CustomerCobis) getArguments().get("customerCobis");

        // The registration is cast to its AutoValue subclass to read fields directly, which throws
        // ClassCastException for any other implementation.
        if (DataRequirementFragment.InsuranceType.PET.name()
                .equals((($AutoValue_InsuranceRegistration) insuranceRegistration).insuranceType.mnemonic)) {
            mBinding.lyContentPackAsssistance.setVisibility(View.VISIBLE);
        } else {
            mBinding.lyContentPackAsssistance.setVisibility(View.GONE);
        }

        //Extracción de información del plan para el layout.
        InsurancePlan insurancePlan = (($AutoValue_InsuranceRegistration) insuranceRegistration).insurancePlan;
        mViewModel.planName = insurancePlan.description;
        // The monthValue read on the next line is turned into a currency string and inserted into
        // the monthly_quota_value resource.
        mViewModel.formatMonthValue(insurancePlan.fixedPremium);
        String monthValue = getString(R.string.monthly_quota_value, AppUtils3.formatAmount(mViewModel.monthValue));
        mViewModel.monthValueFormat.set(monthValue);

        //Tomamos las insurance_coverages del Pack
        ArrayList<InsuranceCoverage> insuranceCoverages = (($AutoValue_InsuranceRegistration) insuranceRegistration).insurancePlan.insuranceCoverages;

        // Stored unfiltered; the assistance-pack loop near the end of the method reads this full
        // list.
        mViewModel.insuranceCompleteCoverages = insuranceCoverages;

        // The split runs only when the shared selection list is empty. InsurancePlansFragment and
        // onResume both assign a fresh empty list, so a plan chosen again is split again rather
        // than appended twice.
        if (mViewModel.insuranceAditionalsCoveragesSelected.isEmpty()) {
            //Se separan las coberturas adicionales de las que no lo son.
            ArrayList<InsuranceCoverage> withoutAdditionalCoverages = new ArrayList<>();
            ArrayList<InsuranceCoverage> totalAdditionalCoverages = new ArrayList<>();
            if (insuranceCoverages != null) {
                for (int i = 0; i < insuranceCoverages.size(); i++) {
                    // isAdditional is a String compared with "true", so only that exact lowercase
                    // text marks a coverage as additional.
                    if (insuranceCoverages.get(i).isAdditional.equals("true")) {
                        mViewModel.insuranceAditionalsCoveragesSelected.add(new InsuranceCoverageSelection(insuranceCoverages.get(i), false));
                        totalAdditionalCoverages.add(insuranceCoverages.get(i));
                    } else if (DataRequirementFragment.InsuranceType.PET.name()
                            .equals((($AutoValue_InsuranceRegistration) insuranceRegistration).insuranceType.mnemonic)
                            && Integer.parseInt(insuranceCoverages.get(i).sInsuranceCoverageId) <= 817
                            && Integer.parseInt(insuranceCoverages.get(i).sInsuranceCoverageId) != 812
                            || !DataRequirementFragment.InsuranceType.PET.name()
                            .equals((($AutoValue_InsuranceRegistration) insuranceRegistration).insuranceType.mnemonic)) {
                        //En mascotas solo se listan las coberturas hasta la 817, sin la 812.
                        withoutAdditionalCoverages.add(insuranceCoverages.get(i));
                    }
                }
            }
            // These two lists are replaced only inside this branch, so an unchanged selection list
            // keeps the previous split.
            mViewModel.insuranceCoveragesWithoutAdditional = withoutAdditionalCoverages;
            mViewModel.insuranceCoveragesTotalAdditional = totalAdditionalCoverages;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        RecyclerView recyclerViewAditionalCoverage = mBinding.getRoot().findViewById(R.id.rvCoverages);
        recyclerViewAditionalCoverage.setLayoutManager(linearLayoutManager);

        int inset = getResources().getDimensionPixelSize(R.dimen.recycler_padding);
        // The base coverage list gets no side insets; the additional list below uses the padding
        // dimension.
        recyclerViewAditionalCoverage.addItemDecoration(new DividerItemDecoration(getActivity(), 0, 0));

        recyclerViewAditionalCoverage.setAdapter(new InsuranceCoverageAdapter2(mViewModel.insuranceCoveragesWithoutAdditional, R.color.macro_white_two));

        // Reset on every pass so a plan with no additional coverages hides that section even after
        // one that had them.
        mViewModel.hasAditionalCoverages.set(false);
        if (!mViewModel.insuranceAditionalsCoveragesSelected.isEmpty()) {

            mViewModel.hasAditionalCoverages.set(true);
            LinearLayoutManager layoutManagerAditionalCoverage = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            RecyclerView recyclerViewRvAditionalCoverage = mBinding.getRoot().findViewById(R.id.rvAditionalCoverages);
            recyclerViewRvAditionalCoverage.setLayoutManager(layoutManagerAditionalCoverage);

            recyclerViewRvAditionalCoverage.addItemDecoration(new DividerItemDecoration(getActivity(), inset, inset));
            // This adapter receives the selection wrappers plus this fragment as listener, so user
            // choices land in the shared view model list.
            recyclerViewRvAditionalCoverage.setAdapter(new InsuranceCoverageAdapter(mViewModel.insuranceAditionalsCoveragesSelected, this));

        }

        mBinding.continuarBtn.setOnClickListener(v -> {
            ClickInstrumentation.onClickEnter(v);
            try {
                // The dialog is dismissed in both callbacks, so it stays up until the request
                // answers.
                ProgressDialogManager.getInstance().showDialog(getActivity());
                BSRequestManager.sendRequestAsync(new MassiveSelectMeansShippingRequest(BanelcoSessionHelper.getSystemUserId())
                                .buildMessage("node57z@net.technisys.RF.78.06@PR.58@DB-MB-BI"),
                        new ReceiptCallback() {
                            @Override
                            public void onReceiptReady(JsonObject receipt) {
                                ProgressDialogManager.getInstance().dismissDialog();

                                Bundle bundle = new Bundle();
                                bundle.putParcelable("insuranceRegistration", insuranceRegistration);
                                bundle.putString(MONTH_VALUE, mViewModel.monthValue);
                                // True whenever the plan has any additional coverage, not only
                                // when one has been picked.
                                bundle.putBoolean(HAS_ADITIONAL_COVERAGE, !mViewModel.insuranceAditionalsCoveragesSelected.isEmpty());
                                bundle.putParcelable("customerCobis", customerCobis);

                                //Coberturas sin adicionales más las adicionales seleccionadas.
                                ArrayList<InsuranceCoverage> insuranceCoverageMerged = new ArrayList<>();
                                if (mViewModel.insuranceCoveragesWithoutAdditional != null) {
                                    insuranceCoverageMerged.addAll(mViewModel.insuranceCoveragesWithoutAdditional);
                                }
                                if (mViewModel.insuranceAditionalsCoveragesSelected != null) {
                                    for (int i = 0; i < mViewModel.insuranceAditionalsCoveragesSelected.size(); i++) {
                                        insuranceCoverageMerged.add(mViewModel.insuranceAditionalsCoveragesSelected.get(i).insuranceCoverage);
                                    }
                                }
                                bundle.putParcelableArrayList(INSURANCE_COVERAGE_MERGED, insuranceCoverageMerged);

                                ArrayList<InsuranceCoverage> insuranceCoverageSelected = new ArrayList<>();
                                for (int i = 0; i < mViewModel.insuranceAditionalsCoveragesSelected.size(); i++) {
                                    insuranceCoverageSelected.add(mViewModel.insuranceAditionalsCoveragesSelected.get(i).insuranceCoverage);
                                }
                                bundle.putParcelableArrayList(INSURANCE_COVERAGE_SELECTED, insuranceCoverageSelected);
                                // Passes the view model's list itself, holding all additional
                                // coverages of the plan.
                                bundle.putParcelableArrayList(ORIGINAL_INSURANCE_COVERAGE_ADITIONAL, mViewModel.insuranceCoveragesTotalAdditional);

                                // If the view is destroyed while the request is in flight,
                                // navigation is skipped; the dialog has already been dismissed.
                                View view = getView();
                                if (view == null) {
                                    return;
                                }
                                Navigation.findNavController(view).navigate(R.id.actionChoseCoveragesFragment, bundle);

                            }

                            @Override
                            public void onError(JsonObject error) {
                                ProgressDialogManager.getInstance().dismissDialog();
                                // The cast assumes the host is a MacroAppCompatActivity; a
                                // detached fragment returns null and nothing is shown.
                                MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();
                                if (activity != null) {
                                    activity.showErrorMessage(activity.getErrorMessage(error), false);
                                }
                            }
                        });
            } finally {
                // Runs as soon as the request is dispatched or throws, not when the response
                // arrives.
                ClickTracker.trackEvent(ClickTracker.ClickEvent.Clicked);
            }
        });

        mBinding.setViewModel(mViewModel);

        Boolean hasAdditional = false;

        //Las coberturas con id mayor a 817 forman el pack de asistencia.
        mViewModel.insuranceCoveragesPackAssistance.clear();
        if (mViewModel.insuranceCompleteCoverages != null) {
            for (InsuranceCoverage completeInsurance : mViewModel.insuranceCompleteCoverages) {
                // Applies to every insurance type, and parseInt throws on a non-numeric id just as
                // in the split above.
                if (Integer.parseInt(completeInsurance.sInsuranceCoverageId) > 817) {
                    mViewModel.insuranceCoveragesPackAssistance.add(completeInsurance);
                }
            }
        }

        hasAdditional = !mViewModel.insuranceCoveragesPackAssistance.isEmpty();
        // This can only hide the pack; it is made visible solely by the PET check at the top of
        // the method.
        if (hasAdditional.equals(false)) {
            mBinding.lyContentPackAsssistance.setVisibility(View.GONE);
        }

        mBinding.assistancePackDetail.setOnClickListener(view -> showPackDetailSheet(view));

    }

    private void showPackDetailSheet(View view) {
        ClickInstrumentation.onClickEnter(view);
        try {
            PackDetailBottomSheet bottomSheet = new PackDetailBottomSheet();
            // Hands the bottom sheet the view model's list as it stands when tapped.
            bottomSheet.setInsurancePackAssistanceDetails(mViewModel.insuranceCoveragesPackAssistance);
            // The child fragment manager ties the sheet to this fragment's lifecycle.
            bottomSheet.show(getChildFragmentManager(), "PackDetailBottomSheet");
        } finally {
            ClickTracker.trackEvent(ClickTracker.ClickEvent.Clicked);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.pack_detail, container, false);
        return mBinding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        //Se vacían las coberturas adicionales seleccionadas.
        mViewModel.insuranceAditionalsCoveragesSelected = new ArrayList<>();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findNavController throws IllegalStateException if the view is not inside a navigation
        // host.
        mNavController = Navigation.findNavController(view);
    }

}
