/*
 * Fingerprint operations that report their results through ResultCallback3 callbacks rather than
 * return values; only the cipher state is read directly. A listener can be set to hear changes to
 * the enabled state.
 */
package unnamed;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import ar.bramevan.virtualWallet.common.UserContext;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FingerprintController {

    void checkAvailability(@NotNull ResultCallback3<Boolean> callback);

    void verifyUser(@NotNull UserContext userContext, int userId, int mode);

    void fetchPassword(@NotNull ResultCallback3<String> password);

    @NotNull
    AuthTokenType getCipherState();

    void authenticate(@NotNull ResultCallback3<FingerprintManagerCompat.CryptoObject> callback);

    void setEnabledListener(@NotNull Function1<? super Boolean, Unit> listener);
}
