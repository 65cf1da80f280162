/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a key derived from
 * a password. Both directions call deriveKey with the same fixed iteration count and key size, so
 * decryption only succeeds with the same password, salt and IV that were used to encrypt.
 * Ciphertext is carried as Base64 without line breaks. Every method catches all exceptions, prints
 * the stack trace and returns null instead of throwing.
 */
package unnamed;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    /**
     * PBKDF2 rounds used by both encrypt and decrypt; changing this value makes strings encrypted
     * earlier impossible to decrypt.
     */
    public final static int DEFAULT_ITERATIONS = 100;
    /**
     * Requested key length in bits, which gives a 32-byte AES key.
     */
    public final static int DEFAULT_KEYSIZE = 256;

    public static String encrypt(String toEncrypt, String password, byte[] salt, byte[] iv) {
        String encrypted = null;
        try {
            SecretKey key = deriveKey(salt, password, DEFAULT_ITERATIONS, DEFAULT_KEYSIZE);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] bytes = toEncrypt.getBytes();
            // The IV must be 16 bytes, the AES block size, or init throws and the method returns
            // null.
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] encryptedBytes = cipher.doFinal(bytes);
            encrypted = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypted;
    }

    public static String decrypt(String toDecrypt, String password, byte[] salt, byte[] iv) {
        String decrypted= null;
        try {
            SecretKey key = deriveKey(salt, password, DEFAULT_ITERATIONS, DEFAULT_KEYSIZE);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] decryptedBytes = Base64.decode(toDecrypt, Base64.NO_WRAP);
            // A wrong password, salt or IV usually fails here as a padding error, which is caught
            // below so the method returns null.
            byte[] bytes = cipher.doFinal(decryptedBytes);
            decrypted = new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypted;
    }

    /**
     * Runs PBKDF2 with HMAC-SHA1 and wraps the derived bytes as an AES key. If derivation fails it
     * returns null, which makes the caller's cipher.init throw, so the caller also returns null.
     */
    public static SecretKey deriveKey(byte[] salt, String password, int iterations, int keySize) {
        SecretKey secretKey = null;
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, iterations, keySize);
            secretKey = new SecretKeySpec(factory.generateSecret(keySpec).getEncoded(), "AES");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return secretKey;
    }
}
