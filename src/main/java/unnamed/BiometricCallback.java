/*
 * Handles the reply to a request made from the biometric data screen: success starts face
 * enrollment with the stored user's gender, and an error closes the progress dialog, shows the
 * incorrect-password message and unchecks the face biometric switch.
 */
package unnamed;

import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.security.biometric.BiometricDataActivity;

public class BiometricCallback implements ReceiptCallback {
    public final BiometricDataActivity activity;

    @Override
    public void onError(JsonObject QRData) {
        ProgressDialogManager.getInstance().dismissDialog();
        this.activity.showErrorMessage(this.activity.getString(R.string.security_check_incorrect_password), false);
        this.activity.mEnableFaceBiometric.setChecked(false);
    }

    @Override
    public void onReceiptReady(JsonObject string) {
        // Only the error path dismisses the progress dialog here; success leaves it open.
        this.activity.enrollFace((($AutoValue_UserData) this.activity.muserData).gender);
    }

    public BiometricCallback(BiometricDataActivity biometricDataActivity) {
        this.activity = biometricDataActivity;
    }
}
