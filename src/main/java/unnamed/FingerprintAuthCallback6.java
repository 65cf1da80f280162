/*
 * Reacts to fingerprint step events for the adapter's FingerprintAuthFragment. Before a step it
 * falls back to simple login, after it registers the back listener, and on the third failed trial
 * it stops authentication and rechecks fingerprint availability.
 */
package unnamed;

import ar.bramevan.virtualWallet.p2p.ui.FingerprintAuthFragment;

public class FingerprintAuthCallback6 implements StepCallback {

  public final FingerprintCallbackAdapter owner;

    public FingerprintAuthCallback6(FingerprintCallbackAdapter fingerprintCallbackAdapter) {
        this.owner = fingerprintCallbackAdapter;
    }

    @Override
  public void onPrepare() {
    owner.fragment.goToSimpleLogin();
  }

  @Override
  public void onRun() {
    // Failures are counted on the fragment itself, so the count lasts as long as that fragment
    // does.
    owner.fragment.mFalseTrial++;

    // Uses equality rather than >=, so the stop and availability check happen once, at exactly the
    // third failure. Later failures only keep counting.
    if( owner.fragment.mFalseTrial == 3 )
    {
      owner.fragment.stopAuthentication();
      // The availability check needs the hosting activity to be a FingerprintController; any other
      // host just stops authentication.
      if (owner.fragment.requireActivity() instanceof FingerprintController) {
        FingerprintController controller = (FingerprintController) owner.fragment.requireActivity();
        controller.checkAvailability(new FingerprintResultListener(owner.fragment));
      }
    }
  }

  @Override
  public void onFinish() {
    FingerprintAuthFragment.registerBackListener(owner.fragment);
  }
}
