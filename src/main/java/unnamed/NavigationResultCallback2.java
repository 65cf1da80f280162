/*
 * Turns a service result into a navigation event for a view model: errors are wrapped in
 * ErrorResult5, and successes are posted as they are to navigationLD.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

public class NavigationResultCallback2 implements ResultCallback2 {
    public final CheckDetailViewModel3 viewModel;

    public NavigationResultCallback2(CheckDetailViewModel3 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(CMMError error) {
        // LiveData.setValue must run on the main thread, so both callbacks have to be invoked
        // there.
        this.viewModel.navigationLD.setValue(new ErrorResult5(error));
    }

    @Override
    public void onSuccess(Object onSuccess) {
        // Throws ClassCastException unless the result is an EmitCheckState.ErrorDetailState.
        EmitCheckState.ErrorDetailState result = (EmitCheckState.ErrorDetailState)onSuccess;

        this.viewModel.navigationLD.setValue(result);
    }
}
