/*
 * Passes a service result to the view model's navigationLD: an error is wrapped in ErrorResult5,
 * and a success value is set as it is.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.CMMError;

public class NavigationResultCallback implements ResultCallback2<Object> {

    public final CheckDetailViewModel3 viewModel;

    public NavigationResultCallback(CheckDetailViewModel3 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(@NonNull CMMError error) {
        viewModel.navigationLD.setValue(new ErrorResult5(error));
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        // The success value is expected to be an EmitCheckState.FailureState; a value of any other
        // type throws ClassCastException at this cast.
        EmitCheckState.FailureState emitCheckResult = (EmitCheckState.FailureState) result;

        viewModel.navigationLD.setValue(emitCheckResult);
    }
}
