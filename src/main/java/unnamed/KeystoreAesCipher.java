/*
 * Encrypts and decrypts strings with AES in CBC mode and PKCS7 padding, using keys held in the
 * Android keystore. format encrypts text and returns the Base64 IV and the Base64 ciphertext
 * joined by DELIMITER. mask splits such a string again and decrypts it with the stored IV. Both
 * methods first get a key alias, which is created on demand, and then load the key through
 * getSecretKey. Cipher and keystore failures are printed, and the method returns null.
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
public class KeystoreAesCipher implements StringMasker {

    public static final String ANDROID_KEYSTORE_PROVIDER = "AndroidKeyStore";
    public static final String AES_DEFAULT_TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + '/' +
            KeyProperties.BLOCK_MODE_CBC + '/' +
            KeyProperties.ENCRYPTION_PADDING_PKCS7;
    /**
     * Separates the IV from the ciphertext; the Base64 alphabet does not contain this character,
     * so splitting on it cannot cut inside either part.
     */
    public static final String DELIMITER = "]";
    public static final String KEY_ALIAS_AUTH = "MiMacroAuth";
    public static final String KEY_ALIAS_NO_AUTH = "MiMacroNoAuth";

    @Override
    public String mask(String toMask, boolean useAuth) {
        String alias = this.getOrCreateKeyAlias(useAuth);
        SecretKey secretKey;
        Cipher cipher = null;

        try {
            secretKey = this.getSecretKey(alias);
            cipher = Cipher.getInstance(AES_DEFAULT_TRANSFORMATION);

            String[] maskedParts;
            // Input needs both an IV part and a ciphertext part; with fewer than two parts the
            // cipher is left unset.
            if ((maskedParts = toMask.split(DELIMITER)).length < 2) {
                cipher = null;
            } else {
                // The IV is taken from the first part, so decryption uses the same vector that
                // format produced when it encrypted the text.
                cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(Base64.decode(maskedParts[0], Base64.DEFAULT)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            cipher = null;
        }

        String[] parts = toMask.split(DELIMITER);
        if (parts.length < 2) {
            return null;
        }

        try {
            byte[] toDecode = Base64.decode(parts[1], Base64.DEFAULT);
            KeyStore aKeyStore = KeyStore.getInstance(KeystoreAesCipher.ANDROID_KEYSTORE_PROVIDER);
            aKeyStore.load(null);
            if (!aKeyStore.containsAlias(alias)) {
                return null;
            }
            byte[] decoded = cipher.doFinal(toDecode);
            return new String(decoded);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String format(String promptedData, boolean useAuth) {
        try {
            String alias = this.getOrCreateKeyAlias(useAuth);
            Cipher cipher = null;

            try {
                SecretKey key = this.getSecretKey(alias);
                cipher = Cipher.getInstance(AES_DEFAULT_TRANSFORMATION);
                // No IV is passed, so the provider generates one, and getIV below returns it so it
                // can be stored with the ciphertext.
                cipher.init(Cipher.ENCRYPT_MODE, key);
            } catch (Exception e) {
                e.printStackTrace();
                cipher = null;
            }

            KeyStore keyStore = KeyStore.getInstance(KeystoreAesCipher.ANDROID_KEYSTORE_PROVIDER);
            keyStore.load(null);
            if (!keyStore.containsAlias(alias)) {
                return null;
            }

            // getBytes uses the platform default charset, which matches the new String(decoded)
            // that mask uses when decrypting.
            byte[] encoded = cipher.doFinal(promptedData.getBytes());
            // Output layout is Base64(IV) + DELIMITER + Base64(ciphertext); Base64.DEFAULT may add
            // line breaks, and Base64.decode accepts them when mask reads the string back.
            return Base64.encodeToString(cipher.getIV(), Base64.DEFAULT) + DELIMITER + Base64.encodeToString(encoded, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    public final String getOrCreateKeyAlias(boolean useAuth) {
        try {
            KeyStore keyStore = KeyStore.getInstance(KeystoreAesCipher.ANDROID_KEYSTORE_PROVIDER);
            keyStore.load(null);
            // True selects the alias whose key requires user authentication, and false selects the
            // alias whose key does not.
            String alias = useAuth ? KEY_ALIAS_AUTH : KEY_ALIAS_NO_AUTH;

            if (keyStore.containsAlias(alias)) {
                boolean hasKey = false;
                try {
                    // An alias whose key cannot be read is treated as missing, so a new key is
                    // generated under the same alias.
                    hasKey = keyStore.getKey(alias, null) != null;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (hasKey) {
                    return alias;
                }
            }

            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KeystoreAesCipher.ANDROID_KEYSTORE_PROVIDER);
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
            // These key parameters must match AES_DEFAULT_TRANSFORMATION, or Cipher.init rejects
            // the key.
            builder.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setKeySize(256)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(useAuth);
            keyGenerator.init(builder.build());
            keyGenerator.generateKey();
            return alias;
        } catch (Exception e) {
            // Unlike cipher failures, this escapes as an unchecked exception; mask calls this
            // method outside its try blocks, so the exception propagates there, while format
            // catches it and returns null.
            throw new RuntimeException("Failed to create a symmetric key", e);
        }
    }

    public final SecretKey getSecretKey(String alias) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException, UnrecoverableKeyException {
        KeyStore keyStore = KeyStore.getInstance(KeystoreAesCipher.ANDROID_KEYSTORE_PROVIDER);
        keyStore.load(null);
        // Returns null rather than throwing when the alias is absent.
        if (!keyStore.containsAlias(alias)) {
            return null;
        }

        return (SecretKey) keyStore.getKey(alias, null);
    }
}
