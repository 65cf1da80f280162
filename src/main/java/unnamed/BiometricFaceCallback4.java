/*
 * Handles a successful biometric-face result by comparing its user alias with the session's
 * authentication alias. When they match and an encoded face is stored, fingerprint may be enabled.
 * When they match at all, whether a biometric key exists is saved to multiprocess preferences.
 * Errors are ignored.
 */
package unnamed;

import ar.bramevan.ApplicationContext;
import ar.bramevan.custom.globalPosition.GlobalPositionActivity;
import ar.bramevan.security.biometricFace.BiometricFaceData;
import ar.bramevan.util.MultiprocessPreferences;

public class BiometricFaceCallback4 implements BiometricFaceManager.BiometricFaceCallback {

    public final GlobalPositionActivity activity;

    public BiometricFaceCallback4(GlobalPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonObject data) {
        boolean hasFingerprint = FidoHelper.hasBiometricKey();
        BiometricFaceData biometricFaceData = new BiometricFaceData(data);

        // Enabling needs all four conditions: a stored encoded face, matching aliases, a false
        // view-model flag under that resource string, and an existing biometric key.
        if (BiometricFaceManager.getEncodedBiometricFace() != null) {
            if (BanelcoSessionHelper.getAuthenticationAlias().equals(biometricFaceData.userAlias)) {
                if (!GlobalPositionActivity.viewModel.getBoolean(activity.getString(2131955456)) && hasFingerprint) {
                    FidoHelper.enableFingerprint();
                }
            }
        }

        // This write does not depend on the encoded-face check above, and it records the
        // biometric-key value read at the start, true or false.
        if (BanelcoSessionHelper.getAuthenticationAlias().equals(biometricFaceData.userAlias)) {
            String hasFingerPrintKey = activity.getString(R.string.key_has_rol_with_remote_config);
            MultiprocessPreferences.getInstance(ApplicationContext.getAppContext()).setBoolean(hasFingerPrintKey, hasFingerprint);
        }
    }

    @Override
    public void onError(String errorCode) {
    }
}
