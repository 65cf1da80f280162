/*
 * Handles a wallet token. A response counts as an authentication failure when its error code is
 * "authentication_fail". Refreshing merges the response into the held token, saves the result to
 * the preferences session store and returns it as an AccessToken. When no updated token results,
 * the stored wallet token is cleared and null is returned.
 */
package unnamed;

import ar.bramevan.ApplicationContext;
import ar.bramevan.communication.services.common.values.$AutoValue_WalletToken;
import ar.bramevan.communication.services.common.values.WalletToken;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class WalletTokenAuthenticator implements TokenHandler {
    public final WalletToken token;

    public WalletTokenAuthenticator(WalletToken walletToken) {
        this.token = walletToken;
    }

    @Override
    public boolean isAuthFailure(@NotNull JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        return Intrinsics.areEqual("authentication_fail", MacroUtils.getErrorCode(jsonObject));
    }

    @Override
    @Nullable
    public AuthToken refreshAccessToken(@Nullable JsonObject jsonObject) {
        // The held token is never replaced, so every refresh merges into the token given at
        // construction.
        WalletToken updateFromJson = WalletToken.updateFromJson(this.token, jsonObject);
        if (updateFromJson != null) {
            new AppSessionStore.PreferencesSessionStore(ApplicationContext.getAppContext()).setWalletToken(updateFromJson);
            // The cast requires the updated token to be the AutoValue implementation, whose fields
            // hold the access and refresh tokens.
            $AutoValue_WalletToken autoValueToken = ($AutoValue_WalletToken) updateFromJson;
            String accessToken = autoValueToken.accessToken;
            String refreshToken = autoValueToken.refreshToken;
            Date expiryDate = updateFromJson.getExpiryDate();
            return new AccessToken(accessToken, refreshToken, expiryDate);
        }
        new AppSessionStore.PreferencesSessionStore(ApplicationContext.getAppContext()).clearWalletToken();
        return null;
    }
}
