/*
 * Runnable that retries fingerprint authentication on the held callbacks when run. The callbacks
 * must be a FingerprintAuthFragment, or the cast throws.
 */
package unnamed;

import ar.bramevan.virtualWallet.p2p.ui.FingerprintAuthFragment;

public final class FingerprintAuthRunnable3 implements Runnable {
    public final FingerprintFlow.FingerprintCallbacks fragment;

    public FingerprintAuthRunnable3(FingerprintFlow.FingerprintCallbacks fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ((FingerprintAuthFragment) fragment).onFingerprintRetry();
    }
}
