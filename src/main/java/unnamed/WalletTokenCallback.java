/*
 * Handles the result of a wallet token request on behalf of LoginController. On success it merges
 * the response into the existing token, persists it, and publishes InDimoLoginState(true, token).
 * On error it clears the stored token, saves the user's system id, builds a CMMError, and
 * publishes either InDimoLoginState(false, null) or an error result, depending on the source code.
 */
package unnamed;

import ar.bramevan.communication.$AutoValue_CMMError;
import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.WalletToken;
import ar.bramevan.custom.login.$AutoValue_UserData;

public class WalletTokenCallback implements ReceiptCallback {
    public final LoginController loginController;
    public final WalletToken walletToken;

    public WalletTokenCallback(LoginController loginController, WalletToken walletToken) {
        this.loginController = loginController;
        this.walletToken = walletToken;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        // Storage is updated before the error is parsed, so the token is cleared whichever branch
        // follows.
        this.loginController.persistentDataManager.clearWalletToken();
        this.loginController.persistentDataManager.saveUserId((($AutoValue_UserData) this.loginController.userData).systemUserId);
        CMMError cmmError = LoginController.buildError(this.loginController, jsonObject, "SingleSelectWalletTokenAccess");
        $AutoValue_CMMError errorData = ($AutoValue_CMMError) cmmError;
        // The codes user_not_found and user_inactive lead to InDimoLoginState(false, null); every
        // other code publishes the error itself.
        if ("user_not_found".equals(errorData.sourceCode) || "user_inactive".equals(errorData.sourceCode)) {
            this.loginController.loginStep.setValue(new InDimoLoginState(false, null));
        } else {
            this.loginController.loginStep.setValue(new CmmErrorResult2(cmmError));
        }
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        // The previous token and the response JSON are combined into the token that is stored.
        WalletToken walletTokenUpdateFromJson = WalletToken.updateFromJson(this.walletToken, jsonObject);
        // The token is persisted before the new step is published, so observers reacting to the
        // step find it already saved.
        this.loginController.persistentDataManager.setWalletToken(walletTokenUpdateFromJson);
        this.loginController.loginStep.setValue(new InDimoLoginState(true, walletTokenUpdateFromJson));
    }
}
