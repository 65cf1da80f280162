/*
 * Reacts to the three steps of a StepCallback for a CollectPayFingerprintAuthFragment. The prepare
 * step sends the fragment to simple login, and the finish step asks the fragment to request
 * fingerprint authentication again. The run step counts trials on the fragment and acts on the
 * third.
 */
package unnamed;

import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayFingerprintAuthFragment;

public final class FingerprintAuthCallback2 implements StepCallback {

	public final CollectPayFingerprintAuthFragment fragment;

	public FingerprintAuthCallback2(CollectPayFingerprintAuthFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPrepare() {
		this.fragment.navigateToSimpleLogin();
	}

	@Override
	public void onRun() {
		CollectPayFingerprintAuthFragment activity = this.fragment;
		activity.mFalseTrial++;
		// The count is tested for exactly 3, so later trials keep counting without stopping the
		// scan again. The host activity must implement FingerprintController, or the cast throws
		// ClassCastException.
		if (activity.mFalseTrial == 3) {
			activity.stopFingerprintScan();
			((FingerprintController) activity.requireActivity()).checkAvailability(new FingerprintAuthCallback4(activity));
		}
	}

	@Override
	public void onFinish() {
		CollectPayFingerprintAuthFragment.requestFingerprintAuth(this.fragment);
	}

}
