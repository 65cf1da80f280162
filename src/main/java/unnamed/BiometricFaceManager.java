/*
 * Keeps the biometric face registration in MultiprocessPreferences as an encrypted data string
 * with its IV, a registered flag, and a key taken from the decrypted data. decryptBiometricFace
 * decrypts the stored pair with StringCrypto under ALIAS_BIOMETRIC_FACE and hands the parsed
 * BiometricFaceData JSON to a callback. loadBiometricFace sends that result to
 * SaveBiometricFaceCallback, which saves the key that getRegisteredKey later reads.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import ar.bramevan.ApplicationContext;
import ar.bramevan.security.biometricFace.BiometricFaceData;
import ar.bramevan.util.MultiprocessPreferences;

public class BiometricFaceManager {

    /**
     * Decryption and key deletion both use this alias, so clearing removes the same keystore entry
     * the data is decrypted with.
     */
    public static final String ALIAS_BIOMETRIC_FACE = "biometricData";

    /**
     * Receives the outcome of decryptBiometricFace; onError may get null when nothing is stored.
     */
    public interface BiometricFaceCallback {
        void onSuccess(JsonObject param);
        void onError(String message);
    }

    public static String getRegisteredKey(){
        AppSessionStore.PreferencesSessionStore mAppSessionStore = new AppSessionStore.PreferencesSessionStore(ApplicationContext.getAppContext());
        return MultiprocessPreferences.getInstance(mAppSessionStore.ctx).getString("keyOtherRegisterBiometricFace", null);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void decryptBiometricFace(Context context, BiometricFaceCallback callback){

        AppSessionStore.PreferencesSessionStore mAppSessionStore = new AppSessionStore.PreferencesSessionStore(context);
        String biometricEncode = MultiprocessPreferences.getInstance(mAppSessionStore.ctx).getString("biometricFaceDataEncode", null);
        String biometricIv = MultiprocessPreferences.getInstance(mAppSessionStore.ctx).getString("biometricFaceIv", null);

        // Both the data and its IV are needed; if either is missing, the callback gets onError
        // with a null message and nothing is decrypted.
        if(biometricEncode == null || biometricIv == null)
            callback.onError(null);
        else{
            try {
                new StringCrypto();
                String json = StringCrypto.decrypt(ALIAS_BIOMETRIC_FACE, biometricEncode, biometricIv);
                callback.onSuccess(new BiometricFaceData(json).toJson());
            } catch (Exception e) {
                // A failure in decryption or in parsing the JSON reaches the caller only as the
                // exception message.
                callback.onError(e.getMessage());
            }
        }
    }

    public static String getEncodedBiometricFace(){
        AppSessionStore.PreferencesSessionStore mAppSessionStore = new AppSessionStore.PreferencesSessionStore(ApplicationContext.getAppContext());
        return MultiprocessPreferences.getInstance(mAppSessionStore.ctx).getString("biometricFaceDataEncode", null);
    }

    /**
     * Reads only the flag written by setRegisteredBiometricFace, false by default, without
     * checking that encrypted data exists.
     */
    public static boolean isRegisteredBiometricFace(){

        AppSessionStore.PreferencesSessionStore mAppSessionStore = new AppSessionStore.PreferencesSessionStore(ApplicationContext.getAppContext());
        return MultiprocessPreferences.getInstance(mAppSessionStore.ctx).getBoolean("isOtherRegisterBiometricFace", false);
    }

    public static void clearBiometricFace(){

        AppSessionStore.PreferencesSessionStore mAppSessionStore = new AppSessionStore.PreferencesSessionStore(ApplicationContext.getAppContext());
        MultiprocessPreferences.getInstance(mAppSessionStore.ctx).remove("biometricFaceDataEncode");
        MultiprocessPreferences.getInstance(mAppSessionStore.ctx).remove("biometricFaceIv");
        // The keystore key is deleted only on API 23 and above, the same level decryption
        // requires; the registered flag and saved key are left as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeystoreCrypto.deleteKey(ALIAS_BIOMETRIC_FACE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void loadBiometricFace(Context context) {

        // Failures go nowhere, because SaveBiometricFaceCallback.onError is empty.
        BiometricFaceManager.decryptBiometricFace(context, new SaveBiometricFaceCallback());
    }

    public static void setRegisteredBiometricFace(boolean isRegister){
        AppSessionStore.PreferencesSessionStore mAppSessionStore = new AppSessionStore.PreferencesSessionStore(ApplicationContext.getAppContext());
        MultiprocessPreferences.getInstance(mAppSessionStore.ctx).putBoolean("isOtherRegisterBiometricFace", isRegister);
    }


}
