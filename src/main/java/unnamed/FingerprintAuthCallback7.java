/*
 * Relays fingerprint authentication outcomes to a FingerprintAuthFragment, which on either outcome
 * is first told that scanning finished, then either keeps the crypto object with a fresh callback
 * or shows an error.
 */
package unnamed;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import ar.bramevan.virtualWallet.p2m.fragment.FingerprintAuthFragment;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class FingerprintAuthCallback7 implements AuthResultCallback {
    public final FingerprintAuthFragment fragment;

    public FingerprintAuthCallback7(FingerprintAuthFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onAuthenticated(Object authenticationResult) {
        // The result must be a FingerprintManagerCompat.CryptoObject, or this cast throws before
        // the fragment is touched.
        FingerprintManagerCompat.CryptoObject cryptoObject = (FingerprintManagerCompat.CryptoObject) authenticationResult;
        this.fragment.onFingerprintFinished();
        this.fragment.mCryptoObject = cryptoObject;
        this.fragment.mCallback = new FragmentAuthenticationCallback(this.fragment);
    }

    @Override
    public void onError(@NotNull Error error) {
        // A null error fails here, before onFingerprintFinished runs.
        Intrinsics.checkNotNullParameter(error, "error");
        this.fragment.onFingerprintFinished();
        this.fragment.showFingerprintError();
    }
}
