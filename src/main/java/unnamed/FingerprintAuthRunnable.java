/*
 * Runnable that reports a fingerprint dismissal. run casts the stored callback to
 * FingerprintAuthFragment and calls onFingerprintDismissed on it.
 */
package unnamed;

import ar.bramevan.virtualWallet.p2p.ui.FingerprintAuthFragment;

public final class FingerprintAuthRunnable implements Runnable {
    public final FingerprintFlow.FingerprintCallbacks callback;

    public FingerprintAuthRunnable(FingerprintFlow.FingerprintCallbacks fingerprintCallbacks) {
        this.callback = fingerprintCallbacks;
    }

    @Override
    public final void run() {
        ((FingerprintAuthFragment) this.callback).onFingerprintDismissed();
    }
}
