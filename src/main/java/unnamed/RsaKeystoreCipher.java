/*
 * Protects strings with a random AES passphrase that is itself wrapped by an RSA key pair kept in
 * the Android keystore under KEY_ALIAS_NO_AUTH. decrypt makes a fresh salt, IV and passphrase,
 * encrypts the input with AesCrypto, and returns the RSA-wrapped passphrase, salt, IV and
 * ciphertext joined by "]". encrypt splits such a string, unwraps the passphrase with the private
 * key and returns AesCrypto's decryption. Both methods first call ensureKeyPair, which creates the
 * pair only when no readable key exists under the alias.
 */
package unnamed;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

public class RsaKeystoreCipher implements StringCipher {

    public static final String DELIMITER = "]";
    public static final String RSA = "RSA";
    public static final String KEY_ALIAS_NO_AUTH = "MiMacroNoAuth";
    public static final String BLOCKING_MODE = "NONE";
    public static final String PADDING_TYPE = "PKCS1Padding";
    public static final String ANDROID_KEYSTORE_PROVIDER = "AndroidKeyStore";
    public final Context ctx;
    public final static char[] HEX_ARRAY = "0123456789abcdef".toCharArray();

    public RsaKeystoreCipher(Context ctx) {

        this.ctx = ctx;
    }

    @Override
    public String encrypt(String input, boolean useLegacy) {
        ensureKeyPair();
        String[] pieces = input.split(DELIMITER);
        // Fewer than four "]"-separated pieces returns null; any pieces after the fourth are
        // ignored.
        if (pieces.length < 4) {
            return null;
        }
        String encryptedKey = pieces[0];
        String key;
        try {
            // If getPrivateKeyEntry returns null, the next line throws NullPointerException. The
            // catch rethrows it wrapped in RuntimeException, as it does any RSA failure.
            KeyStore.PrivateKeyEntry entry = getPrivateKeyEntry();
            PrivateKey privateKey = entry.getPrivateKey();
            Cipher c = createCipher();
            c.init(Cipher.DECRYPT_MODE, privateKey);
            key = new String(c.doFinal(Base64.decode(encryptedKey, Base64.NO_WRAP)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        byte[] salt = Base64.decode(pieces[1], Base64.DEFAULT);
        byte[] iv = Base64.decode(pieces[2], Base64.DEFAULT);
        return AesCrypto.decrypt(pieces[3], key, salt, iv);
    }

    @Override
    public String decrypt(String input, boolean useLegacy) {
        ensureKeyPair();
        byte[] salt = randomBytes(16);
        byte[] iv = randomBytes(16);
        byte[] passphraseBytes = randomBytes(10);
        // Hex-encodes the 10 random bytes into a 20-character passphrase. For example, byte 0xA3
        // is 163 after & 0xFF, giving HEX_ARRAY[10] 'a' and HEX_ARRAY[3] '3'. The & 0xFF keeps
        // negative bytes in 0..255.
        char[] hexChars = new char[passphraseBytes.length * 2];
        for (int j = 0; j < passphraseBytes.length; j++) {
            int v = passphraseBytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        String passphrase = new String(hexChars);
        String saltString = Base64.encodeToString(salt, Base64.DEFAULT);
        String ivString = Base64.encodeToString(iv, Base64.DEFAULT);
        // The AES step uses the hex passphrase before that variable is replaced below by its
        // RSA-wrapped form.
        String result = AesCrypto.encrypt(input, passphrase, salt, iv);
        try {
            KeyStore.PrivateKeyEntry entry = getPrivateKeyEntry();
            // The public key comes from the certificate of the same entry, so the private key used
            // in encrypt can unwrap it.
            PublicKey key = entry.getCertificate().getPublicKey();
            Cipher c = createCipher();
            c.init(Cipher.ENCRYPT_MODE, key);
            passphrase = Base64.encodeToString(c.doFinal(passphrase.getBytes()), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The pieces must stay in the order passphrase, salt, IV, ciphertext, because encrypt
        // reads pieces[0] to pieces[3] by position.
        return passphrase + DELIMITER + saltString + DELIMITER + ivString + DELIMITER + result;
    }

    public final void ensureKeyPair() {
        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE_PROVIDER);
            keyStore.load(null);

            if (keyStore.containsAlias(KEY_ALIAS_NO_AUTH)) {
                boolean hasKey = false;
                try {
                    // An alias whose key cannot be read, or reads as null, counts as missing, so a
                    // new pair is generated under that alias.
                    if (keyStore.getKey(KEY_ALIAS_NO_AUTH, null) != null) {
                        hasKey = true;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (hasKey) {
                    return;
                }
            }

            Calendar start = new GregorianCalendar();
            Calendar end = new GregorianCalendar();
            end.add(Calendar.YEAR, 30);
            KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(ctx)
                    .setAlias(KEY_ALIAS_NO_AUTH)
                    .setSubject(new X500Principal("CN=" + KEY_ALIAS_NO_AUTH))
                    .setSerialNumber(BigInteger.valueOf(Math.abs(1372161689)))
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .build();
            KeyPairGenerator gen = KeyPairGenerator.getInstance(RSA, ANDROID_KEYSTORE_PROVIDER);
            gen.initialize(spec);
            // The provider stores the generated pair under the alias; the returned KeyPair itself
            // is not kept.
            gen.generateKeyPair();
        } catch (Exception e) {
            throw new RuntimeException("Failed to create a symmetric key", e);
        }
    }

    public final byte[] randomBytes(int size) {
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[size];
        random.nextBytes(bytes);
        return bytes;
    }

    public final Cipher createCipher()
            throws NoSuchPaddingException, NoSuchAlgorithmException {
        final String transformation = String.format("%s/%s/%s", RSA, BLOCKING_MODE, PADDING_TYPE);
        return Cipher.getInstance(transformation);
    }

    /**
     * Returns null when the alias is missing, holds another kind of entry, or the keystore cannot
     * be read, so callers must handle null.
     */
    public final KeyStore.PrivateKeyEntry getPrivateKeyEntry() {
        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE_PROVIDER);
            keyStore.load(null);
            KeyStore.Entry entry = keyStore.getEntry(KEY_ALIAS_NO_AUTH, null);

            if (entry == null) {
                return null;
            }

            if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                return null;
            }
            return (KeyStore.PrivateKeyEntry) entry;
        } catch (Exception e) {
            return null;
        }
    }
}
