/*
 * Runs the account-selection step of an electronic cheque deposit around one LiveData, the view
 * model's depositStepLD, whose CheckResult value drives the screen. onCreateView must run first:
 * it builds the dialogs, binding and view model and attaches depositStepObserver. That observer
 * shows a progress dialog for EmptyResult and an error for ErrorResult. For AccountsResult it
 * shows the account spinner plus either the continue button or the confirmation dialog, and for
 * FlaggedResult it opens a result screen or exits the activity. The continue button stores the
 * chosen account index; onToggled checks the cheque dates and sends the deposit request or clears
 * the index; refresh restores the step saved in an error.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Signatory;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.communication.services.common.values.$AutoValue_ECheckAccount;
import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.ECheckAccount;

import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class ElectronicDepositFragment extends Fragment implements Refreshable2, BooleanCallback2 {
    public static final String ACCOUNTS_KEY = "accounts";
    public static final String DETAIL_JSON_KEY = "detailJSON";

    public AccountSelectionBinding binding;
    public ECheckConfirmationHandler.ECheckDialogLauncher confirmDepositDialog;

    public ErrorDialogHelper.ErrorDialogPresenter errorDialog;
    /**
     * Elapsed-realtime time of the last onToggled call that got past the one-second guard; 0 until
     * then.
     */
    public long mLastClickTime = 0;
    /**
     * Holds depositStepLD, the single state that every handler here reads and replaces.
     */
    public DepositStepViewModel viewModel;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.errorDialog = new ErrorDialogHelper.ErrorDialogPresenter(this);
        this.confirmDepositDialog = new ECheckConfirmationHandler.ECheckDialogLauncher(this);
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_electronic_deposit, container, false);
        this.viewModel = ViewModelProviders.of(this, new DetailViewModelFactory(this)).get(DepositStepViewModel.class);
        this.viewModel.depositStepLD.observe(this, this.depositStepObserver);
        return this.binding.getRoot();
    }

    @Override
    public void refresh() {
        DepositStepViewModel depositStepViewModel = this.viewModel;
        // Only an ErrorResult is changed; it must be a ReturnStepError or the cast fails, and its
        // saved returnStep becomes the current state again.
        CheckResult result = depositStepViewModel.depositStepLD.getValue();
        if (result instanceof CheckResult.ErrorResult) {
            depositStepViewModel.depositStepLD.setValue(((ReturnStepError) ((CheckResult.ErrorResult) result)).returnStep);
        }
    }

    @Override
    public void onToggled(boolean selected) {
        // Ignore repeated clicks within one second
        if (SystemClock.elapsedRealtime() - this.mLastClickTime >= 1000) {
            // The timestamp moves only for calls that pass the guard, so taps within a second of
            // the last accepted call are dropped without restarting the window.
            this.mLastClickTime = SystemClock.elapsedRealtime();
            DepositStepViewModel depositStepViewModel = this.viewModel;
            // Captured once so the date checks all compare against the same moment.
            Date now = new Date();
            CheckResult result = depositStepViewModel.depositStepLD.getValue();
            if (result instanceof CheckResult.AccountsResult) {
                CheckResult.AccountsResult step2 = (CheckResult.AccountsResult) result;
                // With selected false the code skips to the end and sets the index back to -1,
                // which re-arms the continue button.
                if (selected) {
                    AutoValue_CheckResult_AccountsResult sel = (AutoValue_CheckResult_AccountsResult) step2;
                    int index = sel.index;
                    // A negative index means no account was chosen, so a true answer then does
                    // nothing.
                    if (index >= 0) {
                        ECheckAccount account = sel.accounts.get(index);
                        CheckDetail detail = sel.checkDetail;
                        // Both dates are cut to the start of their day, so the checks count whole
                        // days.
                        Date paid = DateUtils.startOfDay(DateUtils.parseServiceDate(detail.paidDate));
                        Date issue = DateUtils.startOfDay(DateUtils.parseServiceDate(detail.issueDate));
                        CMMError error = null;
                        // The checks run in order and the first hit wins: more than 360 days
                        // between issue and paid date gives CUOTE_08, so exactly 360 still passes.
                        if (DateUtils.daysBetween(issue, paid) > 360.0d) {
                            error = CommonHelpers.buildCMMError(R.string.CUOTE_08);
                        } else if (now.getTime() < paid.getTime()) {
                            // CUOTE_10 is for a paid date after now; since now keeps its time of
                            // day and paid is midnight, a paid date of today passes.
                            error = CommonHelpers.buildCMMError(R.string.CUOTE_10);
                        } else if (paid.getTime() + 5184000000L < now.getTime()) {
                            // More than 60 days since the paid date
                            error = CommonHelpers.buildCMMError(R.string.CUOTE_09);
                        }
                        // The 5184000000 ms above is 60 × 86,400,000 ms, so with a paid date of
                        // day D the CUOTE_09 error starts just after midnight at the start of
                        // D+60; any error replaces the state and ends the method.
                        if (error != null) {
                            // ExitResult2(false) is stored as the step that refresh restores once
                            // the error has been shown.
                            depositStepViewModel.depositStepLD.setValue(new ReturnStepError(error, new ExitResult2(false)));
                            return;
                        }
                        // EmptyResult makes the observer show the progress dialog and detach the
                        // continue button while the request runs.
                        depositStepViewModel.depositStepLD.setValue(new CheckResult.EmptyResult());
                        ClientSessionAware clientSessionAware = depositStepViewModel.repository;
                        CheckDetail checkDetail = sel.checkDetail;
                        // The callback gets the view model and the accounts step so it can handle
                        // the service's answer.
                        DepositStepCallback depositStepCallback = new DepositStepCallback(depositStepViewModel, step2);
                        ClientSessionAware.ClientSessionAwareImpl clientSessionAwareImpl = (ClientSessionAware.ClientSessionAwareImpl) clientSessionAware;
                        if (clientSessionAwareImpl != null) {
                            // The cheque's signatories are replaced by one signatory for the
                            // session customer; this changes the CheckDetail held by the current
                            // AccountsResult itself.
                            ArrayList<Signatory> busSignatories = new ArrayList<>();
                            SystemUser user = new SystemUser(new JsonObject());
                            user.customer = BanelcoSessionHelper.getCustomerEntity();
                            busSignatories.add(new Signatory(user));
                            checkDetail.signatories = busSignatories;
                            ProcessCheckDetailElectronicDeposit.Builder procChequeBuilder = new ProcessCheckDetailElectronicDeposit.Builder();
                            procChequeBuilder.checkDetail = checkDetail;
                            // Account, idType and idNumber are checked in that order, each
                            // throwing NullPointerException with its name when null.
                            if (account == null) {
                                throw new NullPointerException("Null account");
                            }
                            procChequeBuilder.account = account;
                            String tipoDocumentoComprabador = (($AutoValue_UserSession) clientSessionAwareImpl.session).idType;
                            if (tipoDocumentoComprabador != null) {
                                procChequeBuilder.idType = tipoDocumentoComprabador;
                                String numeroDocumentoComprador = (($AutoValue_UserSession) clientSessionAwareImpl.session).idNumber;
                                if (numeroDocumentoComprador != null) {
                                    procChequeBuilder.idNumber = numeroDocumentoComprador;
                                    String missing = "";
                                    if (numeroDocumentoComprador == null) {
                                        missing = CommonHelpers.concatTwoStrings("", " idNumber");
                                    }
                                    if (missing.isEmpty()) {
                                        ProcessCheckDetailElectronicDeposit md = new ProcessCheckDetailElectronicDeposit(procChequeBuilder.account, procChequeBuilder.checkDetail, procChequeBuilder.idType, procChequeBuilder.idNumber);
                                        ChequeDepositFeatureRequest meta = new ChequeDepositFeatureRequest(md);
                                        CheckDetailFieldMapper body = new CheckDetailFieldMapper(md);
                                        ApiRequest apiRequest = new ApiRequest();
                                        apiRequest.serviceName = "processCheckDetailElectronicDeposit";
                                        apiRequest.version = "1.0";
                                        apiRequest.body = body;
                                        apiRequest.metadata = meta;
                                        // Sent asynchronously; the answer reaches
                                        // DepositStepCallback, and the method returns without
                                        // throwing.
                                        clientSessionAwareImpl.client.sendRequestAsync(apiRequest, depositStepCallback);
                                        return;
                                    }
                                    throw new IllegalStateException(CommonHelpers.concatTwoStrings("Missing required properties:", missing));
                                }
                                throw new NullPointerException("Null idNumber");
                            }
                            throw new NullPointerException("Null idType");
                        }
                        throw null;
                    }
                    return;
                }
                // The step with index -1 makes the observer select the placeholder and re-arm the
                // continue button.
                depositStepViewModel.depositStepLD.setValue(step2.withAccountIndex(-1));
            }
        }
    }

    /**
     * Reports the click to the instrumentation first; the finally block closes the click event
     * even if submitting throws.
     */
    public static void onContinueClick(ElectronicDepositFragment fragment, View v) {
        DynatraceInstrumentation.onViewClicked(v);
        try {
            fragment.submitSelectedAccount();
        } finally {
            ClickTracker.onEventEnd(ClickTracker.EventType.Clicked);
        }
    }

    private void submitSelectedAccount() {
        // The first spinner entry is the "select an account" placeholder
        int sp = this.binding.cuentaSpinner.getSelectedItemPosition() - 1;
        // sp maps spinner position to account index: position 0 gives -1 and an error, position 3
        // gives index 2.
        DepositStepViewModel depositStepViewModel = this.viewModel;
        CheckResult result = depositStepViewModel.depositStepLD.getValue();
        if (result instanceof CheckResult.AccountsResult) {
            CheckResult.AccountsResult step2 = (CheckResult.AccountsResult) result;
            if (sp < 0) {
                CMMError selectError = CMMError.createFromResource(R.string.CUOTE_04);
                // The unchanged accounts step is kept as the return step, so refresh brings the
                // selection screen back.
                depositStepViewModel.depositStepLD.setValue(new ReturnStepError(selectError, result));
                return;
            }
            // A non-negative index makes the observer open the confirmation dialog.
            depositStepViewModel.depositStepLD.setValue(step2.withAccountIndex(sp));
        }
    }

    public final void populateAccountSpinner(ArrayList<ECheckAccount> accounts) {
        // The spinner is filled only once; while an adapter is set, later account lists are
        // ignored.
        if (this.binding.cuentaSpinner.getAdapter() == null) {
            if (this.viewModel != null) {
                ArrayList<String> pesos = new ArrayList<>();
                for (ECheckAccount account : accounts) {
                    if ("ARS".equals((($AutoValue_ECheckAccount) account).currencyMnemonic)) {
                        pesos.add(account.getDescription());
                    }
                }
                ArrayList<String> cuentas = new ArrayList<>(pesos);
                // The placeholder goes in at position 0, so each account sits one position past
                // its list index.
                cuentas.add(0, getString(R.string.SELECT_AN_ACCOUNT));
                ArrayAdapter<String> cuentaAdapter = new ArrayAdapter<>(getActivity(), 17367048, cuentas);
                cuentaAdapter.setDropDownViewResource(17367049);
                this.binding.cuentaSpinner.setAdapter(cuentaAdapter);
                this.binding.cuentaSpinner.setSelection(0, false);
                return;
            }
            throw null;
        }
    }

    public Observer<CheckResult> depositStepObserver = new Observer<CheckResult>() {

        @Override // androidx.lifecycle.Observer
        public void onChanged(CheckResult step) {
            if (step instanceof CheckResult.EmptyResult) {
                ProgressDialogManager.getInstance().showDialog(ElectronicDepositFragment.this.getContext());
                // Removing the listener blocks another submit while the request is in flight.
                ElectronicDepositFragment.this.binding.continuarBtn.setOnClickListener(null);
            } else if (step instanceof CheckResult.ErrorResult) {
                ProgressDialogManager.getInstance().dismissDialog();
                ElectronicDepositFragment.this.errorDialog.showError(ElectronicDepositFragment.this.getContext(), ((CheckResult.ErrorResult) step).getError());
            } else if (step instanceof CheckResult.AccountsResult) {
                ProgressDialogManager.getInstance().dismissDialog();
                CheckResult.AccountsResult accounts = (CheckResult.AccountsResult) step;
                ElectronicDepositFragment.this.populateAccountSpinner(accounts.getAccounts());
                // getIndex() + 1 turns the list index back into a spinner position, so -1 selects
                // the placeholder.
                ElectronicDepositFragment.this.binding.cuentaSpinner.setSelection(accounts.getIndex() + 1, false);
                if (accounts.getIndex() < 0) {
                    ElectronicDepositFragment.this.binding.continuarBtn.setOnClickListener(view -> onContinueClick(ElectronicDepositFragment.this, view));
                } else {
                    // Reads the account at spinner position minus one, which matches getIndex()
                    // after the selection just made, then clears the continue listener.
                    ElectronicDepositFragment.this.confirmDepositDialog.show3(accounts.getCheckDetail(), accounts.getAccount(ElectronicDepositFragment.this.binding.cuentaSpinner.getSelectedItemPosition() - 1));
                    ElectronicDepositFragment.this.binding.continuarBtn.setOnClickListener(null);
                }
            } else if (step instanceof CheckResult.FlaggedResult) {
                ProgressDialogManager.getInstance().dismissDialog();
                // Success replaces containerLayout with a result screen titled by
                // CUOTE_WELCOME_TITLE; failure finishes the whole activity.
                if (((CheckResult.FlaggedResult) step).isSuccess()) {
                    ElectronicDepositFragment.this.getFragmentManager().beginTransaction().replace(R.id.containerLayout, ResultFragment.newInstance(ElectronicDepositFragment.this.getString(R.string.CUOTE_WELCOME_TITLE), ElectronicDepositFragment.this.getString(R.string.MENSAJE_BIENVENIDA_GIFT_CARD_REENVIAR_CLAVE_EXITOS))).commit();
                } else {
                    ElectronicDepositFragment.this.getActivity().finish();
                }
            }
        }
    };

}
