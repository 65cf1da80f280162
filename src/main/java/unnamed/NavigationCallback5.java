/*
 * Relays the outcome of a request to the view model's navigation holder. An error is wrapped in an
 * ErrorResult5; a success response is cast to an alert state and set as it is.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

public class NavigationCallback5 implements ResultCallback2 {
    public final CheckDetailViewModel3 viewModel;

    public NavigationCallback5(CheckDetailViewModel3 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(CMMError error) {
        viewModel.navigationLD.setValue(new ErrorResult5(error));
    }

    @Override
    public void onSuccess(Object response) {
        // If the response is any other type, this cast throws ClassCastException.
        EmitCheckState.AlertState alertState = (EmitCheckState.AlertState) response;
        viewModel.navigationLD.setValue(alertState);
    }
}
