/*
 * Protects the soft-token seed at rest and derives tokens from it. encrypt draws a fresh salt and
 * IV on each call and stores them beside the cipher text. decrypt splits them back out to rebuild
 * the same key. Both use key to run PBKDF2 over the passcode, while decodeSeed works on the seed
 * text alone.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The soft-token seed on the device: kept encrypted with the device passcode (AES/CBC, key from
 * PBKDF2 of the passcode, stored as "salt:iv:data" in Base64), and turned into a six-digit token
 * for a given server time (time-based one-time password over 40-second steps, the window ShowSoftTokenActivity counts down, HMAC-SHA1).
 */
public final class SeedCrypto {

    private SeedCrypto() {
    }

    public static final class Cipher {
        private static final int ITERATIONS = 10000;
        private static final long STEP_MILLIS = 40000L;

        public Cipher(Object unused) {
        }

        public static String encrypt(Cipher cipher, String plainText, String passcode, int keyBits) throws GeneralSecurityException {
            // A new salt and IV on each call means encrypting the same seed twice gives different
            // strings.
            SecureRandom random = new SecureRandom();
            byte[] salt = new byte[16];
            byte[] iv = new byte[16];
            random.nextBytes(salt);
            random.nextBytes(iv);
            javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(javax.crypto.Cipher.ENCRYPT_MODE, key(passcode, salt, keyBits), new IvParameterSpec(iv));
            byte[] data = aes.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return encode(salt) + ":" + encode(iv) + ":" + encode(data);
        }

        public static String decrypt(Cipher cipher, String encrypted, String passcode, int keyBits) throws GeneralSecurityException {
            // Base64 has no ':', so a well-formed value splits into exactly three parts: salt, IV
            // and data.
            String[] parts = encrypted.split(":");
            if (parts.length != 3) {
                throw new GeneralSecurityException("Malformed seed");
            }
            javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(javax.crypto.Cipher.DECRYPT_MODE, key(passcode, decode(parts[0]), keyBits), new IvParameterSpec(decode(parts[1])));
            // A wrong passcode gives another key, so doFinal usually throws a padding error but
            // can also return garbled text.
            return new String(aes.doFinal(decode(parts[2])), StandardCharsets.UTF_8);
        }

        /** The token of the seed at the server time given in milliseconds. */
        public static String decodeSeed(String seed, String serverTimeMillis) throws GeneralSecurityException {
            // Integer division keeps one counter for a whole step: a time of 1000000 gives 25, and
            // so does any time up to 1039999.
            long counter = Long.parseLong(serverTimeMillis.trim()) / STEP_MILLIS;
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(seed.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            // The counter is hashed as 8 big-endian bytes, which is the ByteBuffer default.
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
            // The low four bits of the last byte pick an offset from 0 to 15, and the four bytes
            // read from there stay inside the 20-byte hash.
            int offset = hash[hash.length - 1] & 0x0f;
            // Masking the top bit keeps the 31-bit value non-negative.
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            // Keeps the last six decimal digits, zero-padded, so 42 becomes "000042".
            return String.format(Locale.ROOT, "%06d", binary % 1000000);
        }

        private static SecretKeySpec key(String passcode, byte[] salt, int keyBits) throws GeneralSecurityException {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            // keyBits sets the AES key length; 256 gives a 32-byte key. Encrypt and decrypt need
            // the same value and passcode.
            byte[] key = factory.generateSecret(new PBEKeySpec(passcode.toCharArray(), salt, ITERATIONS, keyBits)).getEncoded();
            return new SecretKeySpec(key, "AES");
        }

        private static String encode(byte[] bytes) {
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        }

        private static byte[] decode(String text) {
            return Base64.decode(text, Base64.NO_WRAP);
        }
    }
}
