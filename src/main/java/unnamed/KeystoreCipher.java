/*
 * Protects strings with AES-256 keys in CBC mode with PKCS7 padding, kept in the Android Keystore
 * under one alias for keys that need user authentication and another for keys that do not. Going
 * by the code, decrypt turns plain text into base64(IV)]base64(ciphertext), and encrypt turns that
 * form back into plain text. Both first call getOrCreateKeyAlias, which makes the key if it is
 * absent or unreadable, and then load it through getSecretKey. Failures are printed and give a
 * null result, except key creation failures, which throw.
 */
package unnamed;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

@RequiresApi(api = Build.VERSION_CODES.M)
public class KeystoreCipher implements StringCipher {

    public static final String KEY_ALIAS_NO_AUTH = "MiMacroNoAuth";
    public static final String KEY_ALIAS_AUTH = "MiMacroAuth";
    public static final String AES_DEFAULT_TRANSFORMATION = "AES/CBC/PKCS7Padding";
    public static final String ANDROID_KEYSTORE_PROVIDER = "AndroidKeyStore";
    /**
     * Used as the regex for split, where a lone ] matches itself; it never occurs in Base64
     * output, so a stored value splits into the IV and the ciphertext.
     */
    public static final String DELIMITER = ("]");

    @Override
    public String encrypt(String value, boolean withAuth) {

        String returnValue = null;

        String alias = getOrCreateKeyAlias(withAuth);

        Cipher cipher = null;
        try {
            SecretKey secretKey = getSecretKey(alias);
            cipher = Cipher.getInstance(AES_DEFAULT_TRANSFORMATION);
            if (value != null) {
                // Example: for X]Y the IV is decoded from X and the cipher is set to decrypt with
                // it.
                String[] arrEv = value.split(DELIMITER);
                if (arrEv.length >= 2) {
                    byte[] iv = Base64.decode(arrEv[0], Base64.DEFAULT);
                    cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while preparing the cipher leaves it null, so the doFinal below throws
            // inside the second try and the method returns null.
            cipher = null;
        }

        String[] arrEv = value.split(DELIMITER);
        if (arrEv.length < 2) {
            return null;
        } else {
            try {
                byte[] encryptValue = Base64.decode(arrEv[1], Base64.DEFAULT);

                KeyStore ks = KeyStore.getInstance(ANDROID_KEYSTORE_PROVIDER);
                ks.load(null);

                if (!ks.containsAlias(alias)) {
                    return null;
                }

                byte[] decryptedBytes = cipher.doFinal(encryptValue);
                // Decodes with the platform default charset, matching the getBytes call in
                // decrypt.
                returnValue = new String(decryptedBytes);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return returnValue;
    }

    @Override
    public String decrypt(String dv, boolean withAuth) {
        String returnValue = null;
        try {
            String alias = getOrCreateKeyAlias(withAuth);

            Cipher cipher = null;
            try {
                SecretKey secretKey = getSecretKey(alias);
                cipher = Cipher.getInstance(AES_DEFAULT_TRANSFORMATION);
                // No IV is given, so the cipher makes a fresh random one on each call; getIV reads
                // it after doFinal so it can be stored in front of the ciphertext.
                cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            } catch (Exception e) {
                e.printStackTrace();
            }

            KeyStore ks = KeyStore.getInstance(ANDROID_KEYSTORE_PROVIDER);
            ks.load(null);

            if (!ks.containsAlias(alias)) {
                return null;
            }

            byte[] encodedBytes = cipher.doFinal((dv).getBytes());
            // Base64.DEFAULT output ends with a line break, which stays in the stored string on
            // both sides of the delimiter.
            returnValue = Base64.encodeToString(cipher.getIV(), Base64.DEFAULT);
            returnValue += DELIMITER + Base64.encodeToString(encodedBytes, Base64.DEFAULT);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnValue;
    }

    public final String getOrCreateKeyAlias(boolean withAuth) {
        try {
            KeyStore ks = KeyStore.getInstance(ANDROID_KEYSTORE_PROVIDER);
            ks.load(null);

            String alias = withAuth ? KEY_ALIAS_AUTH : KEY_ALIAS_NO_AUTH;

            // If the alias exists but its key cannot be read, or the lookup throws, it is treated
            // as missing and a new key is generated under it.
            if (ks.containsAlias(alias)) {
                boolean key = false;
                try {
                    key = (ks.getKey(alias, null) != null);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                if (key) {
                    return alias;
                }
            }
            // Create new key if needed
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE_PROVIDER);
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
            builder.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setKeySize(256)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(withAuth);
            generator.init(builder.build());
            generator.generateKey();
            return alias;

        } catch (Exception e) {
            throw new RuntimeException("Failed to create a symmetric key", e);
        }
    }

    public final SecretKey getSecretKey(String alias) throws
            KeyStoreException,
            CertificateException,
            NoSuchAlgorithmException,
            IOException,
            UnrecoverableKeyException {
        // Get the key that's stored in android keystore
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE_PROVIDER);
        keyStore.load(null);

        // Returns null when the alias is absent; the caller's cipher.init then fails and is
        // handled as an error.
        if (!keyStore.containsAlias(alias)) {
            return null;
        }

        return (SecretKey) keyStore.getKey(alias, null);
    }
}
