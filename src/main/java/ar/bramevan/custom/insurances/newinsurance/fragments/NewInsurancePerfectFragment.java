/*
 * Shows the screen that follows a new-insurance request, with four exits: the insurance list, a
 * fresh request, the tickets list, or plain close. Each of the three request-backed buttons sets a
 * LiveData status in a fragment-scoped InsuranceViewModel to LOADING and starts an asynchronous
 * request. A matching observer shows a progress dialog on LOADING. On SUCCESS it dismisses the
 * dialog, starts the target activity and finishes the host. On ERROR it dismisses the dialog and
 * shows the error. onCreateView must run before onActivityCreated, because the latter writes into
 * the binding that onCreateView inflates.
 */
package ar.bramevan.custom.insurances.newinsurance.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.R;
import ar.bramevan.custom.globalPosition.GlobalPositionSavedState;
import ar.bramevan.custom.insurances.InsurancesActivity;
import ar.bramevan.custom.insurances.newinsurance.NewInsuranceActivity;
import ar.bramevan.custom.myTickets.MyTicketsActivity;

import unnamed.BankRequests;
import unnamed.BSRequestManager;
import unnamed.ClickTracker;
import unnamed.DynatraceInstrumentation;
import unnamed.AppUtils3;
import unnamed.InsuranceStatusCallback;
import unnamed.InsuranceSuccessBinding;
import unnamed.InsuranceViewModel;
import unnamed.MassiveSelectInsuranceByCustomerRequest;
import unnamed.NewInsuranceCallback;
import unnamed.ProgressDialogManager;
import unnamed.TicketStatusCallbacks;
import unnamed.ViewState;

public class NewInsurancePerfectFragment extends Fragment {

    /**
     * Created in onActivityCreated, so it is still null while onCreateView runs.
     */
    public InsuranceViewModel mViewModel;
    /**
     * Inflated in onCreateView and used afterwards to wire the buttons.
     */
    public InsuranceSuccessBinding mBinding;

    /**
     * Reacts to goToInsuranceStatus. On SUCCESS it hands the view model's insurance list and the
     * host's global saved state to InsurancesActivity, then finishes the host so Back does not
     * return here.
     */
    public Observer<ViewState> getInsuranceViewStatusObserver = viewState -> {
        switch (viewState.status) {
            case LOADING:
                ProgressDialogManager.getInstance().showDialog(getActivity());
                break;
            case SUCCESS:
                ProgressDialogManager.getInstance().dismissDialog();
                GlobalPositionSavedState savedState = ((MacroAppCompatActivity)requireActivity()).getGlobalSavedState();
                startActivity(InsurancesActivity.createIntent(mViewModel.getInsurances(),  savedState, requireActivity()));
                requireActivity().finish();
                break;
            case ERROR:
                ProgressDialogManager.getInstance().dismissDialog();
                ((MacroAppCompatActivity)getActivity()).showErrorMessage(viewState.error, true);
                break;
        }
    };

    /**
     * Same pattern for goToNewInsuranceStatus. SUCCESS restarts the flow with the ordered type
     * list and the customer data held by the view model.
     */
    public Observer<ViewState> goToNewInsuranceStatusObserver = viewState -> {
        switch (viewState.status) {
            case LOADING:
                ProgressDialogManager.getInstance().showDialog(getActivity());
                break;
            case SUCCESS:
                ProgressDialogManager.getInstance().dismissDialog();
                startActivity(NewInsuranceActivity.createIntent((MacroAppCompatActivity)requireActivity(),  mViewModel.getInsuranceTypeListOrdered(), mViewModel.getCustomerCobis()));
                requireActivity().finish();
                break;
            case ERROR:
                ProgressDialogManager.getInstance().dismissDialog();
                ((MacroAppCompatActivity)getActivity()).showErrorMessage(viewState.error, true);
                break;
        }
    };

    /**
     * On SUCCESS the log movements are wrapped in a Bundle, and that Bundle is stored as an extra
     * under the same "logMovs" key. The receiver must therefore read a Bundle extra first, not the
     * list itself.
     */
    public Observer<ViewState> getGoToTicketsStatusObserver = viewState -> {
        switch (viewState.status) {
            case LOADING:
                ProgressDialogManager.getInstance().showDialog(getActivity());
                break;
            case SUCCESS:
                ProgressDialogManager.getInstance().dismissDialog();

                Intent intent = new Intent(getActivity(), MyTicketsActivity.class);
                Bundle logMovsBundle = new Bundle();
                logMovsBundle.putParcelableArrayList("logMovs", BankRequests.getLogMovs());
                intent.putExtra("logMovs", logMovsBundle);
                startActivity(intent);

                ((MacroAppCompatActivity) getActivity()).finish();
                break;
            case ERROR:
                ProgressDialogManager.getInstance().dismissDialog();
                ((MacroAppCompatActivity) getActivity()).showErrorMessage(viewState.error, true);
                break;
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // of(this) scopes the view model to this fragment, so it is not shared with other
        // fragments of the host activity.
        mViewModel = ViewModelProviders.of(this).get(InsuranceViewModel.class);
        mBinding.setViewModel(mViewModel);

        // The arguments must carry "requestNumber". It is copied into the view model that the
        // binding received just above.
        String requestNumber = getArguments().getString("requestNumber");
        mViewModel.requestNumber = requestNumber;

        mBinding.goTickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynatraceInstrumentation.onViewClicked(view);
                // try/finally pairs onActionEnd with onViewClicked even when starting the request
                // throws.
                try {
                    MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();
                    // LOADING is set before the request starts, so the progress dialog is up for
                    // its whole duration.
                    mViewModel.goToTicketsStatus.setValue(ViewState.ofLoading());
                    BankRequests.requestLastSixMonths(activity, new TicketStatusCallbacks(mViewModel));
                } finally {
                    ClickTracker.onActionEnd(ClickTracker.Event.Clicked);
                }
            }
        });

        mBinding.goInsurances.setOnClickListener(this::openInsurances);

        mBinding.goNewInsurance.setOnClickListener(this::openNewInsurance);

        mBinding.goStart.setOnClickListener(this::closeScreen);

        // Observed with the view lifecycle owner, so callbacks stop once the view is destroyed.
        mViewModel.goToInsuranceStatus.observe(getViewLifecycleOwner(), getInsuranceViewStatusObserver);
        mViewModel.goToTicketsStatus.observe(getViewLifecycleOwner(), getGoToTicketsStatusObserver);
        mViewModel.goToNewInsuranceStatus.observe(getViewLifecycleOwner(), goToNewInsuranceStatusObserver);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.new_insurance_perfect_fragment, container, false);

        // The cast assumes an AppCompatActivity host. Hiding the up and home affordances means no
        // up arrow appears on this screen.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
        }

        return mBinding.getRoot();
    }

    /**
     * Finishes the host activity without starting another screen.
     */
    private void closeScreen(View view){
        DynatraceInstrumentation.onViewClicked(view);
        try {
            getActivity().finish();
        } finally {
            ClickTracker.onActionEnd(ClickTracker.Event.Clicked);
        }
    }

    private void openInsurances(View view){
        DynatraceInstrumentation.onViewClicked(view);
        try {
            mViewModel.goToInsuranceStatus.setValue(ViewState.ofLoading());
            InsuranceStatusCallback callback = new InsuranceStatusCallback(mViewModel);
            // The request is sent asynchronously. Its outcome goes to a callback that holds the
            // view model whose goToInsuranceStatus the observer above watches.
            BSRequestManager.sendRequestAsync(new MassiveSelectInsuranceByCustomerRequest().buildMessage("node2z@net.technisys.RF.78.01@PR.58@DB-MB-BI"), callback);
        } finally {
            ClickTracker.onActionEnd(ClickTracker.Event.Clicked);
        }
    }

    private void openNewInsurance(View view){
        DynatraceInstrumentation.onViewClicked(view);
        try {
            MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();
            mViewModel.goToNewInsuranceStatus.setValue(ViewState.ofLoading());
            // The callback receives both the view model and the activity. The observer reacts to
            // goToNewInsuranceStatus.
            AppUtils3.fetchCustomerInfo(activity, new NewInsuranceCallback(mViewModel, activity));
        } finally {
            ClickTracker.onActionEnd(ClickTracker.Event.Clicked);
        }
    }
}
