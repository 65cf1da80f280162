/*
 * Callback for a Boolean result: whether onSuccess or onError is called, it tells the wrapped
 * fragment to notify its activity and then calls goToSimpleLogin.
 */
package unnamed;

import ar.bramevan.virtualWallet.p2p.ui.FingerprintAuthFragment;

public class FingerprintResultListener implements ResultCallback3<Boolean>
{
  public final FingerprintAuthFragment fragment;

  public FingerprintResultListener(FingerprintAuthFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Boolean item)
  {
    fragment.notifyActivity();
    fragment.goToSimpleLogin();
  }

  @Override
  public void onError(Error error)
  {
    fragment.notifyActivity();
    fragment.goToSimpleLogin();
  }
}
