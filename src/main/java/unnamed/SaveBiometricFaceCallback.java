/*
 * Saves the key found in successfully decrypted face data under keyOtherRegisterBiometricFace,
 * where BiometricFaceManager.getRegisteredKey reads it. Decryption errors are ignored, which
 * leaves any earlier key in place.
 */
package unnamed;

import ar.bramevan.ApplicationContext;
import ar.bramevan.security.biometricFace.BiometricFaceData;
import ar.bramevan.util.MultiprocessPreferences;

public class SaveBiometricFaceCallback implements BiometricFaceManager.BiometricFaceCallback{
    @Override
    public void onSuccess(JsonObject param) {
        BiometricFaceData bio = new BiometricFaceData(param);
        AppSessionStore.PreferencesSessionStore mAppSessionStore = new AppSessionStore.PreferencesSessionStore(ApplicationContext.getAppContext());
        String biometricKeyRegister = bio.keyBiometricFace;
        MultiprocessPreferences.getInstance(mAppSessionStore.ctx).putString("keyOtherRegisterBiometricFace", biometricKeyRegister);
    }

    @Override
    public void onError(String message) {

    }
}
