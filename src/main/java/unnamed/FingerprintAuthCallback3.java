/*
 * Handles the result of preparing fingerprint authentication for the collect-pay fragment, hiding
 * its progress indicator in both outcomes. On success the result, cast to a
 * FingerprintManagerCompat.CryptoObject, is stored on the fragment with a new
 * FingerprintAuthCallback2 bound to it. On error the fragment navigates to simple login.
 */
package unnamed;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayFingerprintAuthFragment;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class FingerprintAuthCallback3 implements ResultCallback3 {

    public final CollectPayFingerprintAuthFragment fragment;

    @Override
    public void onSuccess(Object result) {
        onFingerprintReady(result);
    }

    public void onFingerprintReady(Object result) {

        FingerprintManagerCompat.CryptoObject cryptoObject = (FingerprintManagerCompat.CryptoObject) result;
        this.fragment.hideProgress();
        CollectPayFingerprintAuthFragment fragment = this.fragment;
        fragment.mCryptoObject = cryptoObject;
        fragment.mCallback = new FingerprintAuthCallback2(fragment);
    }
    public FingerprintAuthCallback3(CollectPayFingerprintAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(@NotNull Error error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.fragment.hideProgress();
        this.fragment.navigateToSimpleLogin();
    }
}
