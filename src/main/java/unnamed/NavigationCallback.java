/*
 * Turns a request's outcome into a navigation event. Errors are wrapped in ErrorResult5, and
 * successes, which must be EmitCheckState.GoState, are posted as they are to the view model's
 * navigationLD.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

public class NavigationCallback implements ResultCallback2 {
    public final CheckDetailViewModel3 viewModel;

    @Override
    public void onError(CMMError error) {
        this.viewModel.navigationLD.setValue(new ErrorResult5(error));
    }

    @Override
    public void onSuccess(Object result) {
        EmitCheckState.GoState goState = (EmitCheckState.GoState) result;
        this.viewModel.navigationLD.setValue(goState);
    }

    public NavigationCallback(CheckDetailViewModel3 viewModel) {
        this.viewModel = viewModel;
    }
}
