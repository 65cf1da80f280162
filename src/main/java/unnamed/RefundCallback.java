/*
 * Posts a request's outcome to the view model's navigationLD: an error is wrapped in ErrorResult5,
 * and a success value must be an EmitCheckState.InfoState for the cast to succeed.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

public class RefundCallback implements ResultCallback2 {
    public final CheckDetailViewModel3 viewModel;

    public RefundCallback(CheckDetailViewModel3 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(CMMError e) {
        viewModel.navigationLD.setValue(new ErrorResult5(e));
    }

    @Override
    public void onSuccess(Object object) {
        EmitCheckState.InfoState info = (EmitCheckState.InfoState) object;
        viewModel.navigationLD.setValue(info);
    }
}
