/*
 * Forwards the outcome of a call to the view model's navigationLD. A success value is set as it
 * is, and an error is wrapped in ErrorResult5, so observers receive both cases through one value.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

public class NavigationCallback4 implements ResultCallback2 {

    public final CheckDetailViewModel3 viewModel;

    public NavigationCallback4(CheckDetailViewModel3 viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public void onSuccess(Object data) {
        // Success data must be a EmitCheckState.PendingState. Any other type throws
        // ClassCastException.
        EmitCheckState.PendingState pendingState =  (EmitCheckState.PendingState) data;
        viewModel.navigationLD.setValue(pendingState);
    }

    @Override
    public void onError(CMMError error) {
        viewModel.navigationLD.setValue(new ErrorResult5(error));
    }

}
