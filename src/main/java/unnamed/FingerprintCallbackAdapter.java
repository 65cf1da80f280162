/*
 * Connects a result callback to the fingerprint login screen. On success it stops listening,
 * stores the delivered CryptoObject on the fragment and installs a new FingerprintAuthCallback6
 * built from this adapter. On error it stops listening and falls back to simple login.
 */
package unnamed;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import ar.bramevan.virtualWallet.p2p.ui.FingerprintAuthFragment;

public class FingerprintCallbackAdapter implements ResultCallback3 {
    public final FingerprintAuthFragment fragment;

    public FingerprintCallbackAdapter(FingerprintAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object address) {
        FingerprintManagerCompat.CryptoObject cryptoObject = (FingerprintManagerCompat.CryptoObject) address;
        fragment.stopListening();
        fragment.mCryptoObject = cryptoObject;
        fragment.mCallback = new FingerprintAuthCallback6(this);
    }

    @Override
    public void onError(Error error) {
        fragment.stopListening();
        fragment.goToSimpleLogin();
    }
}
