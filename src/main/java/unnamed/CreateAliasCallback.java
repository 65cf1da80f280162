/*
 * Third step of the enrollment chain: saves the encrypted user name, then encrypts the
 * credentials' string form with the auth-key cipher and passes the result to EnrollAliasCallback.
 */
package unnamed;

public class CreateAliasCallback implements KeystoreCrypto.KeystoreCallback {

    public final AliasSavedCallback aliasSavedCallback;

    public CreateAliasCallback(AliasSavedCallback aliasSavedCallback) {
        this.aliasSavedCallback = aliasSavedCallback;
    }

    @Override
    public void onSuccess(String value) {
        aliasSavedCallback.authFlowCallback.sessionStore
                .setUserName(value);

        KeystoreCrypto.encrypt(aliasSavedCallback.authFlowCallback.activity,
                aliasSavedCallback.authFlowCallback.cipherWithAuth,
                aliasSavedCallback.credentials.toString(),
                BiometricAuthHelper.ALIAS_AES_WITH_AUTH,
                new EnrollAliasCallback(this));
    }

    @Override
    public void onError(String errorMessage) {
        // The alias and name set by the earlier steps are not undone on this failure.
        aliasSavedCallback.authFlowCallback.listener.onFirstAction();
    }
}
