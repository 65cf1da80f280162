/*
 * Runnable that reports a fingerprint error by calling onFingerprintError on the stored callbacks.
 * The callbacks object must be a FingerprintAuthFragment, or the cast in run throws
 * ClassCastException.
 */
package unnamed;

import ar.bramevan.virtualWallet.p2p.ui.FingerprintAuthFragment;

public final class FingerprintAuthRunnable2 implements Runnable {
    public final FingerprintFlow.FingerprintCallbacks callbacks;

    public FingerprintAuthRunnable2(FingerprintFlow.FingerprintCallbacks fingerprintCallbacks) {
        this.callbacks = fingerprintCallbacks;
    }

    @Override
    public final void run() {
        ((FingerprintAuthFragment) this.callbacks).onFingerprintError();
    }
}
