package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Reverses BiometricFaceUtils.encryptBiometricData: the AES key lives in AndroidKeyStore under an
 * alias, the text was encrypted with AES/GCM/NoPadding, and ciphertext and IV were stored in
 * Base64 (DEFAULT flags).
 */
public class StringCrypto {

    public static String decrypt(String alias, String encoded, String iv) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        SecretKey key = (SecretKey) keyStore.getKey(alias, null);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // 128 bits is the tag length the keystore cipher appended on encryption.
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, Base64.decode(iv, Base64.DEFAULT)));
        return new String(cipher.doFinal(Base64.decode(encoded, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
