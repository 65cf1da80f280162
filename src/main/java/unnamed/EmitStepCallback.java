/*
 * Reports the result of one check-emission step to the view model. An error first notifies the
 * finish listener with null, then posts an error state naming the failed step; success posts an
 * ExitResult of true.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

public class EmitStepCallback implements ResultCallback2<JsonObject> {
    public final ECheckEmitState.ParamsState step;
    public final EmitCheckViewModel viewModel;

    public EmitStepCallback(EmitCheckViewModel viewModel, ECheckEmitState.ParamsState step) {
        this.viewModel = viewModel;
        this.step = step;
    }

    @Override
    public void onError(CMMError error) {
        viewModel.viewModelOntasFinishListener.onResult(null);
        viewModel.emitStepLD.setValue(new EmitCheckErrorState(error, step));
    }

    @Override
    public void onSuccess(JsonObject result) {
        viewModel.emitStepLD.setValue(new ExitResult(true));
    }
}
