/*
 * Turns the outcome of a deposit step request into a result set on the view model's depositStepLD.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import ar.bramevan.communication.CMMError;

public class DepositStepCallback implements ResultCallback2 {

    public final DepositStepViewModel viewModel;
    public final CheckResult.AccountsResult step;

    public DepositStepCallback(DepositStepViewModel viewModel, CheckResult.AccountsResult step) {
        this.viewModel = viewModel;
        this.step = step;
    }

    @Override
    public void onSuccess(Object value) {
        // The response is cast but its content is not used; any success sets the same exit result.
        JsonObject rs = (JsonObject) value;
        viewModel.depositStepLD.setValue(new ExitResult2(true));
    }

    @Override
    public void onError(CMMError error) {
        MutableLiveData<CheckResult> depositStepLD = viewModel.depositStepLD;
        // The error result carries the step as returned by withAccountIndex(-1).
        depositStepLD.setValue(new ReturnStepError(error,
                step.withAccountIndex(-1)));
    }
}
