/*
 * Turns the result of a biometric operation into UI and state changes on the given
 * BiometricDataActivity. Both paths close the shared progress dialog. An error unchecks the
 * face-biometric switch and reports the feature as unsupported. Success resets stored credentials
 * and face state, reloads the biometric configuration and then shows the FIDO fragment.
 */
package unnamed;

import ar.bramevan.security.biometric.BiometricDataActivity;

public class BiometricCallbackAdapter implements OperationCallback5 {
    public final BiometricDataActivity activityListener;

    public BiometricCallbackAdapter(BiometricDataActivity activityListener) {
        this.activityListener = activityListener;
    }

    @Override
    public void onError(int errorCode, String message) {
        ProgressDialogManager.getInstance().dismissDialog();
        this.activityListener.mEnableFaceBiometric.setChecked(false);
        this.activityListener.showErrorMessage(this.activityListener.getString(R.string.biometric_not_supported), false);
    }

    @Override
    public void onSuccess() {
        FidoAuthenticatorManager fidoAuthenticatorManager = FidoAuthenticatorManager.INSTANCE;
        fidoAuthenticatorManager.updateAvailableAuthenticatorAaids();
        // Wallet credentials are wiped from the activity's preferences-backed session store on
        // every successful callback.
        new AppSessionStore.PreferencesSessionStore(this.activityListener).clearWalletCredentials();
        BiometricFaceManager.clearBiometricFace();
        BiometricDataActivity.callLoadBiometricConfig(this.activityListener);
        BiometricFaceManager.setRegisteredBiometricFace(false);
        ProgressDialogManager.getInstance().dismissDialog();
        this.activityListener.showFidoFragment();
    }
}
