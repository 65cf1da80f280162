/*
 * Fourth step: saves the encrypted credentials as biometric data, then passes the create operation
 * to resumePendingMark, which resends any earlier failed mark, with EnrollSuccessCallback as the
 * result callback.
 */
package unnamed;

public class EnrollAliasCallback implements KeystoreCrypto.KeystoreCallback {

    public final CreateAliasCallback createAliasCallback;

    public EnrollAliasCallback(CreateAliasCallback createAliasCallback) {
        this.createAliasCallback = createAliasCallback;
    }

    @Override
    public void onSuccess(String value) {
        createAliasCallback.aliasSavedCallback.authFlowCallback.sessionStore
                .setBiometricData(value);

        BiometricAuthHelper.resumePendingMark(createAliasCallback.aliasSavedCallback.authFlowCallback.activity,
                BiometricAuthHelper.FingerprintOperation.CREATE_FINGERPRINT, new
                        EnrollSuccessCallback(this));
    }

    @Override
    public void onError(String errorMessage) {
        // A failure leaves the biometric data unsaved and reports the first action.
        createAliasCallback.aliasSavedCallback.authFlowCallback.listener.onFirstAction();
    }
}
