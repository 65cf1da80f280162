package unnamed;

import ar.bramevan.virtualWallet.p2m.fragment.FingerprintAuthFragment;

import org.jetbrains.annotations.NotNull;

/**
 * Receives the stored password once the fingerprint has been validated and
 * passes it on to the view model's repository. On error the fragment falls
 * back to the simple login.
 */
public final class FingerprintAuthCallback5 implements ResultCallback3 {

  /**
   * The response is cast to String, so any other type throws ClassCastException here.
   */
  @Override
  public void onSuccess(Object response) {
    String password = (String) response;
    // indicate loading
    fragment.showLoading();
    QrPaymentViewModel viewModel = (QrPaymentViewModel) fragment.viewModel$delegate.getValue();
    FingerprintResultHandler success = new FingerprintResultHandler(fragment);
    FingerprintAuthErrorHandler failure = new FingerprintAuthErrorHandler(fragment);
    // Success and failure each go to a handler bound to the same fragment.
    viewModel.repository.pay(viewModel.userData, password, success, failure);
  }

  @Override
  public void onError(@NotNull Error error) {
    // The loading indicator is hidden before leaving for the simple login.
    fragment.hideLoading();
    fragment.navigateToSimpleLogin();
  }

  public final FingerprintAuthFragment fragment;

  public FingerprintAuthCallback5(FingerprintAuthFragment fragment) {
    this.fragment = fragment;
  }
}
