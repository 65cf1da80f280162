package unnamed;

import ar.bramevan.communication.CMMError;

/**
 * Sends either the success BannerState or an ErrorResult5 to the same navigationLD.
 */
public class DepositCheckCallback implements ResultCallback2 {
    public final CheckDetailViewModel3 viewModel;

    public DepositCheckCallback(CheckDetailViewModel3 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object data) {
        // data must be a BannerState or the cast throws.
        EmitCheckState.BannerState bannerState = (EmitCheckState.BannerState) data;
        viewModel.navigationLD.setValue(bannerState);
    }

    @Override
    public void onError(CMMError error) {
        viewModel.navigationLD.setValue(new ErrorResult5(error));
    }
}
