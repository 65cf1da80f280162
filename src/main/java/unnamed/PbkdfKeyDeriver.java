package unnamed;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class PbkdfKeyDeriver {

    public static final int DEFAULT_ITERATIONS = 100;
    public static final int DEFAULT_KEYSIZE = 256;

    /**
     * Derive pbkdf key.
     *
     * @param salt       the salt
     * @param passphrase the passphrase
     * @param iterations the iterations
     * @param keySize    the key size
     * @return Secret Key in success, or null otherwise
     */
    public static SecretKey deriveKey(byte[] salt, String passphrase,
                                      int iterations, int keySize) {

        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            // keySize is in bits. DEFAULT_KEYSIZE 256 gives a 32-byte key.
            PBEKeySpec spec = new PBEKeySpec(passphrase.toCharArray(), salt, iterations, keySize);
            // The derived bytes are re-wrapped so callers get a key tagged for AES.
            return new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES");
        } catch (Exception e) {
            // Any failure, including a null passphrase, is logged and becomes a null return.
            e.printStackTrace();
            return null;
        }

    }

}
