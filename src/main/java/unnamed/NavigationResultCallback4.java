/*
 * Relays a result to the view model's navigationLD. An error is wrapped in ErrorResult5, and a
 * success value is set unchanged after being cast to EmitCheckState.AccountsState.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

public class NavigationResultCallback4 implements ResultCallback2 {

    public final CheckDetailViewModel3 viewModel;

    public NavigationResultCallback4(CheckDetailViewModel3 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(CMMError error) {
        viewModel.navigationLD.setValue(new ErrorResult5(error));
    }

    @Override
    public void onSuccess(Object result) {
        // result must be an EmitCheckState.AccountsState; anything else throws ClassCastException.
        EmitCheckState.AccountsState resultType = (EmitCheckState.AccountsState)result;
        viewModel.navigationLD.setValue(resultType);
    }

}
