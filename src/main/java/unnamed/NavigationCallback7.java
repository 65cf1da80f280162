/*
 * Errors are wrapped in ErrorResult5, which rejects a null error. Success values are cast to
 * EmitCheckState.OptionsState, so any other success type fails with ClassCastException. Both
 * results are set on navigationLD.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

/**
 * Publishes the result of a request to the view model's navigation state.
 */
public class NavigationCallback7
        implements ResultCallback2 {

    public final CheckDetailViewModel3 viewModel;

    public NavigationCallback7(CheckDetailViewModel3 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(final CMMError cmmError) {
        this.viewModel.navigationLD.setValue(new ErrorResult5(cmmError));
    }

    @Override
    public void onSuccess(Object optionsState) {
        this.viewModel.navigationLD.setValue(((EmitCheckState.OptionsState)optionsState));
    }
}
