/*
 * Relays a check detail request's outcome to the view model's navigationLD, setting the success
 * state as is or wrapping an error.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

public class NavigationCallback2 implements ResultCallback2 {

    public final CheckDetailViewModel3 viewModel;

    public NavigationCallback2(CheckDetailViewModel3 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(CMMError error) {
        viewModel.navigationLD.setValue(new ErrorResult5(error));
    }

    @Override
    public void onSuccess(Object value) {
        // The cast requires the success value to be an EmitCheckState.SuccessState; anything else
        // throws ClassCastException.
        EmitCheckState.SuccessState result = (EmitCheckState.SuccessState) value;
        viewModel.navigationLD.setValue(result);
    }

}
