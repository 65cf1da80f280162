/*
 * Sends a check-detail result to the view model's navigation LiveData, posting success data as a
 * dialog state and an error wrapped in an error result.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

public class NavigationCallback6 implements ResultCallback2 {
    public final CheckDetailViewModel3 viewModel;

    public NavigationCallback6(CheckDetailViewModel3 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object data) {
        // Any data that is not a DialogState throws ClassCastException.
        EmitCheckState.DialogState dialogState = (EmitCheckState.DialogState) data;
        viewModel.navigationLD.setValue(dialogState);
    }

    @Override
    public void onError(CMMError error) {
        viewModel.navigationLD.setValue(new ErrorResult5(error));
    }
}
