/*
 * Keeps AES-256 keys in the Android Keystore by alias and uses them to encrypt and decrypt short
 * strings in CBC mode with PKCS7 padding. The flow runs createKey, then getEncryptCipher and
 * encrypt, which yields the Base64 IV, the "]" delimiter and the Base64 ciphertext. Later,
 * getDecryptCipher reads the IV from that same string, and decrypt uses the resulting cipher on
 * the part after the delimiter. Ciphers are created by one method and used by another, so the
 * caller holds each initialized cipher between the two calls. Results and errors of encrypt and
 * decrypt come back through KeystoreCallback.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.security.keystore.UserNotAuthenticatedException;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

@RequiresApi(api = Build.VERSION_CODES.M)
public class KeystoreCrypto
{
    public static final String ANDROID_KEYSTORE_PROVIDER = "AndroidKeyStore";
    /**
     * Must agree with the CBC block mode and PKCS7 padding set on keys in createKey, since the
     * keystore only lets a key be used with the modes and paddings it was generated for.
     */
    public static final String AES_DEFAULT_TRANSFORMATION = "AES/CBC/PKCS7Padding";

    /**
     * Separates the Base64 IV from the Base64 ciphertext; the character is outside the Base64
     * alphabet, so it can only appear as the separator.
     */
    public static final String DELIMITER = "]";

    public interface KeystoreCallback
    {
        void onSuccess(String result);
        void onError(String message);
    }

    /**
     * Generates a 256-bit AES key under the alias only when the alias is missing or getKey yields
     * no key, so an existing key is kept along with the authentication setting it was made with.
     * Checked failures are rethrown as RuntimeException.
     */
    public static void createKey(String keystoreAlias, boolean isUserAuthenticationRequired)
    {
        try
        {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE_PROVIDER);
            keyStore.load(null);

            if (!keyStore.containsAlias(keystoreAlias) || !keyExists(keyStore, keystoreAlias))
            {

                KeyGenerator keyGenerator = KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES,
                        ANDROID_KEYSTORE_PROVIDER
                );

                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                        keystoreAlias,
                        KeyProperties.PURPOSE_ENCRYPT| KeyProperties.PURPOSE_DECRYPT
                );
                // With isUserAuthenticationRequired true, the keystore refuses use of the key
                // until the user has authenticated.
                builder.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setKeySize(256)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(isUserAuthenticationRequired);

                keyGenerator.init(builder.build());
                keyGenerator.generateKey();
            }
        }
        catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | IOException | CertificateException | InvalidAlgorithmParameterException e)
        {
            throw new RuntimeException("Failed to create a symmetric key", e);
        }
    }

    /**
     * Failures are only printed, so the caller cannot tell whether the entry was removed.
     */
    public static void deleteKey(String keystoreAlias)
    {
        try
        {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry(keystoreAlias);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads the key with no password; any read failure counts as no key, which makes createKey
     * generate a new one.
     */
    public static boolean keyExists(KeyStore keyStore, String keystoreAlias)
    {
        try
        {
            return keyStore.getKey(keystoreAlias, null) != null;
        }
        catch (UnrecoverableKeyException | NoSuchAlgorithmException | KeyStoreException e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Checks only the fixed alias MacroAesKeyAlias, whatever alias the other methods were given.
     * If loading or reading throws, it falls through to false, the same answer as for a key that
     * exists.
     */
    public static boolean isKeyAbsent()
    {
        try
        {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            Key key = keyStore.getKey("MacroAesKeyAlias", null);
            return key == null;
        }
        catch (UnrecoverableKeyException | NoSuchAlgorithmException | KeyStoreException | CertificateException | IOException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns a cipher ready to encrypt with the alias key, or null when the alias is missing or
     * any caught exception occurs, so callers must check for null.
     */
    public static Cipher getEncryptCipher(String keystoreAlias)
    {
        try
        {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // Before the keystore can be accessed, it must be loaded.
            keyStore.load(null);
            //Exit if there is no key in the keystore
            if (!keyStore.containsAlias(keystoreAlias)) return null;

            SecretKey key = (SecretKey) keyStore.getKey(keystoreAlias, null);

            // Load & create the ciphers
            Cipher cipher = Cipher.getInstance(AES_DEFAULT_TRANSFORMATION);

            // No IV is supplied, so the cipher generates a random one; encrypt reads it back with
            // getIV and stores it beside the ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, key);

            return cipher;
        }
        catch (UserNotAuthenticatedException e)
        {
            // Raised by init when the key requires user authentication that has not happened; as a
            // subtype of InvalidKeyException it must be caught before the broader clause, and the
            // method then returns null.
            e.printStackTrace();
        }
        catch (KeyPermanentlyInvalidatedException e)
        {
            // Raised when the key can no longer be used, such as after the secure lock screen is
            // removed; this also ends in null.
            e.printStackTrace();
        }
        catch (KeyStoreException |
                UnrecoverableKeyException |
                NoSuchPaddingException |
                NoSuchAlgorithmException |
                InvalidKeyException |
                CertificateException |
                IOException e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Encrypts the text with the passed cipher and reports the Base64 IV, the delimiter and the
     * Base64 ciphertext through onSuccess. The alias is checked again first, since the key may
     * have been deleted after the cipher was made; a missing alias reports the fingerprint error
     * string.
     */
    public static void encrypt(
            @NonNull Context context,
            @NonNull Cipher cipher,
            String textToEncrypt,
            String keystoreAlias,
            KeystoreCallback keystoreCallback
    )
    {
        try
        {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // Before the keystore can be accessed, it must be loaded.
            keyStore.load(null);

            if (!keyStore.containsAlias(keystoreAlias))
            {
                keystoreCallback.onError(context.getString(R.string.key_fingerprint_generic_error));
                return;
            }

            // Example: 5 text bytes pad to one 16-byte block, so the ciphertext and the 16-byte IV
            // each encode to 24 Base64 characters, plus any line breaks from the DEFAULT flag.
            // getBytes uses the platform default charset, as does new String in decrypt.
            byte[] encryptedBytes = cipher.doFinal(textToEncrypt.getBytes());
            String iv = Base64.encodeToString(cipher.getIV(), Base64.DEFAULT);
            String encryptedBytesBase64 = Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
            keystoreCallback.onSuccess(iv + DELIMITER + encryptedBytesBase64);
        }
        catch (BadPaddingException |
                KeyStoreException |
                NoSuchAlgorithmException |
                IllegalBlockSizeException |
                CertificateException |
                IOException e)
        {
            e.printStackTrace();
            keystoreCallback.onError(e.getMessage());
        }
    }

    /**
     * Builds a decryption cipher from the IV part of the stored string. Returns null when the
     * alias is missing, when the token is null or has fewer than two parts, or when a caught
     * exception occurs. Only InvalidKeyException, including its authentication and invalidation
     * subtypes, reaches the caller.
     */
    public static Cipher getDecryptCipher(String keystoreAlias, String tokenBiometria)
            throws InvalidKeyException
    {
        try
        {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // Before the keystore can be accessed, it must be loaded.
            keyStore.load(null);

            if (!keyStore.containsAlias(keystoreAlias)) return null;

            SecretKey key = (SecretKey) keyStore.getKey(keystoreAlias, null);

            // Load & create the ciphers
            Cipher cipher = Cipher.getInstance(AES_DEFAULT_TRANSFORMATION);

            // A null token skips the init and falls out of the try to the final return null.
            if (tokenBiometria != null)
            {
                String[] ivAndEncryptedMessageArray = tokenBiometria.split(DELIMITER);

                if (ivAndEncryptedMessageArray.length < 2) return null;

                byte[] iv = Base64.decode(ivAndEncryptedMessageArray[0], Base64.DEFAULT);
                // CBC decryption needs the IV that encryption used, so it comes from the part
                // before the delimiter.
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
                return cipher;
            }
        }
        catch (NoSuchPaddingException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (CertificateException e)
        {
            e.printStackTrace();
        }
        catch (KeyStoreException e)
        {
            e.printStackTrace();
        }
        catch (UnrecoverableKeyException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (InvalidAlgorithmParameterException e)
        {
            e.printStackTrace();
        }
        catch (InvalidKeyException e)
        {
            throw e;
        }
        return null;
    }

    /**
     * Decrypts the part after the delimiter with a cipher already set up by getDecryptCipher for
     * the same string, because this method never reads the IV itself. Fewer than two parts, bad
     * Base64, or a padding or block-size failure give the biometrics error string. Keystore load
     * failures pass on the exception message.
     */
    public static void decrypt(
            @NonNull Context context,
            @NonNull Cipher cipher,
            String encryptedTextArrayString,
            String keystoreAlias,
            KeystoreCallback keystoreCallback
    )
    {
        //Verify if the array is splittable
        String[] encryptedTextArray = encryptedTextArrayString.split(DELIMITER);
        if (encryptedTextArray.length < 2)
        {
            keystoreCallback.onError(context.getString(R.string.key_biometrics_generic_error));
            return;
        }

        try
        {
            // Decoding comes before the alias check, so malformed Base64 reports the biometrics
            // error even when the alias is gone; parts after the second are ignored.
            byte[] encryptedBytes = Base64.decode(encryptedTextArray[1], Base64.DEFAULT);
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE_PROVIDER);
            // Before the keystore can be accessed, it must be loaded.
            keyStore.load(null);

            if (!keyStore.containsAlias(keystoreAlias))
            {
                keystoreCallback.onError(context.getString(R.string.key_fingerprint_generic_error));
                return;
            }

            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            String decryptResults = new String(decryptedBytes);

            keystoreCallback.onSuccess(decryptResults);
        }
        catch (IllegalBlockSizeException |
                BadPaddingException |
                IllegalArgumentException e)
        {
            keystoreCallback.onError(context.getString(R.string.key_biometrics_generic_error));
        }
        catch (KeyStoreException |
                NoSuchAlgorithmException |
                CertificateException |
                IOException e)
        {
            keystoreCallback.onError(e.getMessage());
        }
    }
}
