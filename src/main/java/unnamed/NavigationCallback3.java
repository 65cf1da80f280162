/*
 * Routes a service result into the view model's navigation LiveData: a success posts the result as
 * a confirmation state, and a failure posts the error wrapped in ErrorResult5.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

public class NavigationCallback3 implements ResultCallback2 {

    public final CheckDetailViewModel3 viewModel;

    public NavigationCallback3(CheckDetailViewModel3 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object result) {
        // Success results must be ConfirmState instances, or this cast throws.
        EmitCheckState.ConfirmState confirmState = (EmitCheckState.ConfirmState) result;
        viewModel.navigationLD.setValue(confirmState);
    }

    @Override
    public void onError(CMMError error) {
        viewModel.navigationLD.setValue(new ErrorResult5(error));
    }
}
