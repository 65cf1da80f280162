/*
 * Receives the result of a check-emission service call and turns it into the next emission state
 * on the view model's emitStepLD. On error it reports a null result to the activity callback and
 * posts an error state that carries the step that failed. On success it posts a confirmation built
 * from the step's accounts, the returned parameters and three empty BSEnum lists.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.echeck.ui.emit_check.BSEnum;
import ar.bramevan.custom.echeck.ui.emit_check.EmitCheckParams;

import java.util.ArrayList;

public class EmitCheckCallback2 implements ChainedCallback {
    public final EmitCheckViewModel viewModel;
    public final MacroAppCompatActivity.ResultCallback2 activityCallback;
    public final ECheckEmitState.AccountsState step;

    public EmitCheckCallback2(EmitCheckViewModel viewModel, MacroAppCompatActivity.ResultCallback2 activityCallback, ECheckEmitState.AccountsState step) {
        this.viewModel = viewModel;
        this.activityCallback = activityCallback;
        this.step = step;
    }

    @Override
    public void onError(CMMError error) {
        this.activityCallback.onResult(null);
        this.viewModel.emitStepLD.setValue(new EmitCheckErrorState(error, this.step));
    }

    @Override
    public void onSuccess(Object emitCheckParams) {
        MutableLiveData<ECheckEmitState> emitStepLD = this.viewModel.emitStepLD;
        emitStepLD.setValue(new EmitCheckConfirmation(
            ((CheckFormData) this.step).accounts,
            (EmitCheckParams) emitCheckParams,
                new ArrayList<BSEnum>(),
                new ArrayList<BSEnum>(),
                new ArrayList<BSEnum>()
        ));
    }
}
