/*
 * Turns the reply to a wallet token refresh into the carousel view model's next step. On success
 * it stores the new token in saved state and persistent storage, then reports the user as signed
 * in with the refresh token. A reply missing the token fields clears the stored token, saves the
 * session's user id, and reports the user as not signed in. An error reply becomes a
 * CmmErrorResult.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.WalletToken;
import ar.bramevan.custom.globalPosition.$AutoValue_GlobalPositionSavedState;

import org.jetbrains.annotations.NotNull;

public final class WalletTokenRefreshCallback implements ReceiptCallback {

    public final CarrouselViewModel viewModel;

    public WalletTokenRefreshCallback(CarrouselViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(@NotNull final JsonObject jsonObject) {
        CMMError error = CMMError.fromJsonOrNull(jsonObject);
        if (error == null)
            error = CMMError.createFatal("singleSelectWalletTokenRefresh");
        this.viewModel.actualStep.setValue(new CmmErrorResult(error));
    }

    @Override
    public void onReceiptReady(@NotNull final JsonObject jsonObject) {
        try {
            // Read first, so a reply without walletToken or refreshToken jumps to the catch before
            // any state changes.
            final String authToken = jsonObject.getJsonObject("walletToken").getString("refreshToken");
            final WalletToken walletToken = WalletToken.fromJson(jsonObject);
            this.viewModel.savedState = this.viewModel.savedState.toBuilder().setWalletToken(walletToken).build();
            // A null token still replaces the one in saved state but is not persisted.
            if (walletToken != null)
                this.viewModel.persistentDataManager.setWalletToken(walletToken);
            this.viewModel.actualStep.setValue(new UserInDimo(true, authToken));
        } catch (JsonException e) {
            this.viewModel.persistentDataManager.clearWalletToken();
            // The user id is read from the current session and saved, so it survives the token
            // being cleared.
            this.viewModel.persistentDataManager.saveUserId((($AutoValue_UserSession) (($AutoValue_GlobalPositionSavedState) this.viewModel.savedState).userSession).userId);
            this.viewModel.actualStep.setValue(new UserInDimo(false, null));
        }
    }
}
