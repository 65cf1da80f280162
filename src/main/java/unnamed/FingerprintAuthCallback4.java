/*
 * Handles the outcome of a fingerprint check in the collect-pay fragment: whether the check
 * succeeds or fails, it ends authentication and sends the user to the simple login screen.
 */
package unnamed;

import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayFingerprintAuthFragment;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class FingerprintAuthCallback4 implements ResultCallback3<Boolean> {
    public final CollectPayFingerprintAuthFragment fragment;

    public FingerprintAuthCallback4(CollectPayFingerprintAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Boolean value) {
        fragment.finishAuthentication();
        fragment.navigateToSimpleLogin();
    }

    @Override
    public void onError(@NotNull Error error) {
        Intrinsics.checkNotNullParameter(error, "error");
        fragment.finishAuthentication();
        fragment.navigateToSimpleLogin();
    }
}
