/*
 * Drives the e-check emission flow through the ECheckEmitState held in emitStepLD. emitCheck
 * starts the transaction from the accounts step, onToggled handles the confirmation answer, and
 * refresh goes from an error state back to the step that failed. checkAccountIssues separately
 * asks for the account's issuing limits and publishes them through controls,
 * amountControlAvailable and amountAvailable. Every server call goes through the repository, which
 * must be a SoftTokenValidatorImpl because each call casts it to that type.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.echeck.ui.emit_check.$AutoValue_BSEnum;
import ar.bramevan.custom.echeck.ui.emit_check.BSEnum;
import ar.bramevan.custom.echeck.ui.emit_check.EmitCheckFormData;
import ar.bramevan.util.UIMessage;

public class EmitCheckViewModel extends ViewModel {
    public final SoftTokenValidatorHolder repository;
    /**
     * Observers follow the current step; each step that starts a request first switches this to
     * EmptyState.
     */
    public MutableLiveData<ECheckEmitState> emitStepLD;
    public MutableLiveData<ControlState> controls;
    public MutableLiveData<Boolean> amountControlAvailable;
    public MutableLiveData<String> amountAvailable;

    /**
     * Kept from the last emitCheck call; only emitCheck assigns it.
     */
    public MacroAppCompatActivity.ResultCallback2<Object> viewModelOntasFinishListener;

    public EmitCheckViewModel(SoftTokenValidatorHolder repository, ECheckEmitState step) {
        this.repository = repository;
        this.emitStepLD = new MutableLiveData<>(step);
        // The limits start as Initial, false and "0" until a checkAccountIssues reply replaces
        // them.
        this.controls = new MutableLiveData<>(ControlState.Initial.INSTANCE);
        this.amountControlAvailable = new MutableLiveData<>(false);
        this.amountAvailable = new MutableLiveData<>("0");
    }

    public void emitCheck(EmitCheckFormData emitCheckFormData, MacroAppCompatActivity.ResultCallback2<Object> viewModelOntasFinishListener) {
        ECheckEmitState step = this.emitStepLD.getValue();
        this.viewModelOntasFinishListener = viewModelOntasFinishListener;
        // A transaction starts only from the accounts step. The accounts state and the listener go
        // to EmitCheckCallback2, and the step is cleared before the task runs.
        if (step instanceof ECheckEmitState.AccountsState ) {
            ECheckEmitState.AccountsState accountsState = (ECheckEmitState.AccountsState) step;
            this.emitStepLD.setValue(new ECheckEmitState.EmptyState());
            EmitCheckCallback2 callback = new EmitCheckCallback2(this, viewModelOntasFinishListener, accountsState);
            SoftTokenValidatorHolder.SoftTokenValidatorImpl repository = (SoftTokenValidatorHolder.SoftTokenValidatorImpl) this.repository;
            TransactionTask.execute(emitCheckFormData, new EmitCheckClient(repository.client),
                    new EmitCheckCallback(repository, emitCheckFormData, callback));
        } else {
            // From any other step nothing is sent, and the listener gets null at once.
            viewModelOntasFinishListener.onResult(null);
        }
    }

    /**
     * Answer of the confirm dialog. Yes sends the emission for the confirmed params; no goes back
     * to the form with the accounts and lists kept in the confirmation. Other steps are ignored.
     */
    public void onToggled(boolean confirmed) {
        ECheckEmitState step = this.emitStepLD.getValue();
        if (!(step instanceof EmitCheckConfirmation)) {
            return;
        }
        final EmitCheckConfirmation confirmation = (EmitCheckConfirmation) step;
        if (!confirmed) {
            this.emitStepLD.setValue(new CheckFormData(confirmation.accounts, confirmation.characterTypeEnums,
                    confirmation.checkTypeEnums, confirmation.reasonSentCheckEnums));
            return;
        }
        // EmptyState stands while the request is in flight; a success moves the flow to
        // ExitResult(true).
        this.emitStepLD.setValue(new ECheckEmitState.EmptyState());
        SoftTokenValidatorHolder.SoftTokenValidatorImpl repository = (SoftTokenValidatorHolder.SoftTokenValidatorImpl) this.repository;
        // The request carries the session and the confirmed params and is built for the client's
        // channel.
        ApiRequest request = new SessionParamsRequest(repository.session, confirmation.params).buildMessage(repository.client.channel);
        repository.client.sendRequestAsync(request, new ResultCallback2<JsonObject>() {
            @Override
            public void onSuccess(JsonObject response) {
                EmitCheckViewModel.this.emitStepLD.setValue(new ExitResult(true));
            }

            @Override
            public void onError(CMMError error) {
                // Retrying from the error dialog shows the confirmation again.
                EmitCheckViewModel.this.emitStepLD.setValue(new EmitCheckErrorState(error, confirmation));
            }
        });
    }

    /**
     * Only a deferred-payment check ("CPD") lets the user choose its payment date; a common check
     * and no selection are paid today.
     */
    public boolean isCheckDateEnabled(BSEnum checkType) {
        // The cast assumes the AutoValue implementation, and a null type returns false before it
        // is reached. Example: mnemonic "CPD" gives true, while any other mnemonic gives false.
        return checkType != null && "CPD".equals((($AutoValue_BSEnum) checkType).mnemonic);
    }

    /**
     * Retry after an error dialog: the flow goes back to the step that failed. Any other state is
     * left as it is.
     */
    public void refresh() {
        ECheckEmitState step = this.emitStepLD.getValue();
        if (step instanceof EmitCheckErrorState) {
            this.emitStepLD.setValue(((EmitCheckErrorState) step).step);
        }
    }

    public void checkAccountIssues(String maskedAccount, Context context) {
        // The step is captured now, so an error reply returns the flow to the step shown when the
        // check started, even if the step has changed since.
        ECheckEmitState step = this.emitStepLD.getValue();
        // The progress dialog is dismissed in both reply paths.
        ProgressDialogManager.getInstance().showDialog(context);
        ReceiptCallback callback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                ProgressDialogManager.getInstance().dismissDialog();
                try{
                    JsonObject jsonObject = response.getObject("accountECheckIssue");
                    String stringIssueControlAvailable = (String) JsonUtils.getValue("issueControlAvailable", jsonObject);
                    String stringAvailableECheck = (String) JsonUtils.getValue("availableEcheck", jsonObject);
                    String stringAmountControlAvailable = (String) JsonUtils.getValue("amountControlAvailable", jsonObject);
                    String stringAmountAvailable = (String) JsonUtils.getValue("amountAvailable", jsonObject);

                    boolean amountControlAvailable = false;
                    // Only the exact text "true" counts. amountControlAvailable is posted only
                    // when true and is never reset to false here.
                    if(stringAmountControlAvailable != null && stringAmountControlAvailable.equals("true")){
                        EmitCheckViewModel.this.amountControlAvailable.postValue(true);
                        amountControlAvailable = true;
                    }
                    String amountAvailable = "0";

                    // An absent or empty amount keeps "0" in the Available state and leaves the
                    // amountAvailable LiveData unchanged.
                    if(stringAmountAvailable != null && !stringAmountAvailable.equals("")){
                        amountAvailable = stringAmountAvailable;
                        EmitCheckViewModel.this.amountAvailable.postValue(amountAvailable);
                    }

                    boolean issueControlAvailable = (stringIssueControlAvailable != null && stringIssueControlAvailable.equals("true"));

                    String availableECheck = "0";
                    if(stringAvailableECheck != null && !stringAvailableECheck.equals("")){
                        availableECheck = stringAvailableECheck;
                    }

                    // postValue may be called off the main thread; observers receive the value on
                    // the main thread.
                    EmitCheckViewModel.this.controls.postValue(
                        new ControlState.Available(
                            issueControlAvailable,
                            amountControlAvailable,
                            amountAvailable,
                            availableECheck));

                }catch (WrappedException2 e){
                        // If reading the reply throws WrappedException2, the limit controls are
                        // hidden.
                        EmitCheckViewModel.this.controls.postValue(ControlState.Hidden.INSTANCE);
                }
            }

            @Override
            public void onError(JsonObject response) {
                ProgressDialogManager.getInstance().dismissDialog();
                CMMError error;
                try {
                    // An error body that cannot be parsed falls back to the general error message
                    // resource.
                    error = CMMError.fromJson(response);
                } catch (WrappedException2 e) {
                    error = CMMError.createWithMessage(new UIMessage.FromResource(R.string.general_error_message));
                    e.printStackTrace();
                }
                // Unlike the postValue calls, setValue must run on the main thread.
                EmitCheckViewModel.this.emitStepLD.setValue(new EmitCheckErrorState(error, step));
                controls.postValue(ControlState.Hidden.INSTANCE);
            }
        };
        SoftTokenValidatorHolder.SoftTokenValidatorImpl repository = (SoftTokenValidatorHolder.SoftTokenValidatorImpl) this.repository;
        new AccountECheckIssueRequest(maskedAccount).send(new DelegatingResultListener(repository, callback));
    }
}
