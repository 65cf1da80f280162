/*
 * Routes a service result into the view model's navigationLD. Errors are wrapped in ErrorResult5;
 * successes must already be an EmitCheckState.ActionState and are posted unchanged.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

public class NavigationResultCallback3 implements ResultCallback2 {
    public final CheckDetailViewModel3 viewModel;

    public NavigationResultCallback3(CheckDetailViewModel3 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(CMMError error) {
        this.viewModel.navigationLD.setValue(new ErrorResult5(error));
    }

    @Override
    public void onSuccess(Object result) {
        // Any other result type throws ClassCastException here.
        this.viewModel.navigationLD.setValue(((EmitCheckState.ActionState) result));
    }
}
