package unnamed;

import java.security.SecureRandom;

import android.util.Base64;

/**
 * The AES keys of one message part: a random password, salt and IV, made fresh for every
 * instance. The key itself is derived from password and salt by AesCrypto. The keys of a request
 * body are kept with the request (BSRequest.bsSecureMessage) to open the reply.
 */
public final class CryptoKeys {
    public final String password;
    public final byte[] salt;
    public final byte[] iv;

    /** Every caller passes false; the flag does not change the keys made. */
    public CryptoKeys(boolean flag) {
        SecureRandom random = new SecureRandom();
        byte[] secret = new byte[24];
        random.nextBytes(secret);
        this.password = Base64.encodeToString(secret, Base64.NO_WRAP);
        this.salt = new byte[16];
        random.nextBytes(this.salt);
        this.iv = new byte[16];
        random.nextBytes(this.iv);
    }

    public String encrypt(String plainText) {
        return AesCrypto.encrypt(plainText, this.password, this.salt, this.iv);
    }
}
