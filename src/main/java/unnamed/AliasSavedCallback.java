/*
 * Second step of the enrollment chain: saves the encrypted alias, then encrypts the user name with
 * the non-auth cipher and passes the result on to CreateAliasCallback.
 */
package unnamed;

public class AliasSavedCallback implements KeystoreCrypto.KeystoreCallback {

    public final AuthFlowCallback authFlowCallback;
    public final LoginCredentials credentials;

    public AliasSavedCallback(AuthFlowCallback authFlowCallback, LoginCredentials credentials) {
        this.authFlowCallback = authFlowCallback;
        this.credentials = credentials;
    }

    @Override
    public void onSuccess(String value) {
        authFlowCallback.sessionStore
                .setUserAlias(value);
        KeystoreCrypto.encrypt(authFlowCallback.activity,
                authFlowCallback.cipherWithoutAuth,
                credentials.userName,
                BiometricAuthHelper.ALIAS_AES_WITHOUTH_AUTH,
                new CreateAliasCallback(this));

    }

    @Override
    public void onError(String errorMessage) {
        // A failure at this step skips the remaining encryptions and reports through the outer
        // listener's first action.
        authFlowCallback.listener.onFirstAction();
    }

}
