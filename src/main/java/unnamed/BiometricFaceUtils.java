/*
 * Helpers for face biometric authentication. They pick the face entry out of a list of
 * authentications by matching its typeId against SCHEMA_BIOMETRIC_FACE and build a
 * BiometricFaceData record. They also encrypt that record's string form with an AES-GCM key
 * generated in the Android keystore. The ciphertext and the cipher IV are Base64-encoded into the
 * session preferences, and the outcome goes to the given callback.
 */
package unnamed;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.values.$AutoValue_SUAuthentication;
import ar.bramevan.communication.services.common.values.SUAuthentication;
import ar.bramevan.security.biometricFace.BiometricFaceData;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public class BiometricFaceUtils {

    public static final String SCHEMA_BIOMETRIC_FACE = "@8022;uriSFB=BIOMETRIA_ROSTRO";

    /**
     * Returns the first entry whose typeId contains the schema, or null when none matches. Any
     * exception while iterating or casting, a null list included, is printed and also yields null.
     */
    public static SUAuthentication findBiometricFaceAuth(ArrayList<SUAuthentication> suAuthenticationList) {
        try {
            for (SUAuthentication suAuthentication : suAuthenticationList) {
                if ((($AutoValue_SUAuthentication) suAuthentication).typeId.contains(SCHEMA_BIOMETRIC_FACE)) {
                    return suAuthentication;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike findBiometricFaceAuth, a failed cast here is not caught and reaches the caller; null
     * input returns false.
     */
    public static boolean isBiometricFaceAuth(SUAuthentication suAuthentication) {
        return suAuthentication != null && (($AutoValue_SUAuthentication) suAuthentication).typeId.contains(SCHEMA_BIOMETRIC_FACE);
    }

    public static void encryptBiometricData(BiometricFaceData biometricFaceData, MacroAppCompatActivity activity, BiometricFaceManager.BiometricFaceCallback callback) {
        // Keystore key generation with KeyGenParameterSpec needs API 23; on older releases the
        // method returns without calling the callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String KEY_NAME = "biometricData";

            AppSessionStore.PreferencesSessionStore sessionStore = new AppSessionStore.PreferencesSessionStore(activity);
            JsonObject jsonObject = new JsonObject();

            KeyGenerator keyGenerator;
            try {
                byte[] data = biometricFaceData.toString().getBytes(StandardCharsets.UTF_8);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

                keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build();

                // Each call generates a new key under the alias biometricData. cipher.init then
                // draws a random IV, which is stored beside the ciphertext because GCM decryption
                // needs the same IV.
                keyGenerator.init(keyGenParameterSpec);
                cipher.init(Cipher.ENCRYPT_MODE, keyGenerator.generateKey());
                sessionStore.setBiometricFaceIv(Base64.encodeToString(cipher.getIV(), Base64.DEFAULT));
                sessionStore.setBiometricFaceDataEncode(Base64.encodeToString(cipher.doFinal(data), Base64.DEFAULT));

                callback.onSuccess(jsonObject);

            } catch (Exception ex) {
                // Any failure from cipher lookup to encryption goes to onError with the exception
                // message, which may be null.
                callback.onError(ex.getMessage());
            }
        }
    }

    public static BiometricFaceData createBiometricFaceData(String keyUser, String keyFriendlyName, String affiliationId, String separator) {
        BiometricFaceData biometricFaceData = new BiometricFaceData();

        biometricFaceData.isBiometricFace = true;
        // Only the first character of separator is used, so an empty separator throws
        // StringIndexOutOfBoundsException.
        biometricFaceData.keyBiometricFace = FidoHelper.prefixIdentification(affiliationId, separator.charAt(0));
        biometricFaceData.userAlias = keyUser;
        biometricFaceData.userName = keyFriendlyName;

        return biometricFaceData;
    }
}
