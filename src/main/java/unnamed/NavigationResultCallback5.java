/*
 * Forwards a result to the view model's navigationLD: on success the value cast to EmitCheckState,
 * on error the error wrapped in ErrorResult5.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

public class NavigationResultCallback5 implements ResultCallback2 {
  public final CheckDetailViewModel3 viewModel;

  public NavigationResultCallback5(CheckDetailViewModel3 viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onSuccess(Object state) {
    // A success value of any other type throws ClassCastException here.
    EmitCheckState state1 = (EmitCheckState) state;
    viewModel.navigationLD.setValue(state1);
  }

  @Override
  public void onError(CMMError error) {
    viewModel.navigationLD.setValue(new ErrorResult5(error));
  }
}
