/*
 * Encrypts strings with a hybrid scheme and reverses it. format derives an AES-CBC key from a
 * random 20-character hex passphrase and a random salt, encrypts the value, then encrypts the
 * passphrase with an RSA public key kept in the Android key store under KEY_ALIAS_NO_AUTH. The
 * result is four parts joined by DELIMITER: the RSA-encrypted passphrase, the salt, the IV and the
 * ciphertext, all Base64. mask splits such a string, decrypts the passphrase with the private key,
 * derives the same AES key and decrypts the value. Both call ensureKeyPair first, so the RSA pair
 * is created on first use and reused afterwards.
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
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.security.auth.x500.X500Principal;

public class KeyStoreStringCipher implements StringMasker
{
    public static final char[] HEX_ARRAY = "0123456789abcdef".toCharArray();

    /**
     * A character outside the Base64 alphabet, so it can never occur inside one of the encoded
     * parts.
     */
    public static final String DELIMITER = "]";

    public static final String ANDROID_KEYSTORE_PROVIDER = "AndroidKeyStore";
    public static final String KEY_ALIAS_NO_AUTH = "MiMacroNoAuth";
    public final Context ctx;

    public KeyStoreStringCipher(Context ctx)
    {
        this.ctx = ctx;
    }

    @Override
    public String mask(String value, boolean allowLogging)
    {
        ensureKeyPair();
        // Splitting yields the parts in the order format wrote them: passphrase, salt, IV,
        // ciphertext.
        String[] settingsValues = value.split(DELIMITER);
        if (settingsValues.length < 4)
        {
            // A string with fewer than four parts is rejected with null before any decryption.
            return null;
        }

        String encryptedKeyBase64 = settingsValues[0];

        String key;
        try
        {
            KeyStore.PrivateKeyEntry privateKeyEntry = getPrivateKeyEntry();

            PrivateKey privateKey = privateKeyEntry.getPrivateKey();

            Cipher output = getRsaCipher();

            output.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] encryptedBytesKey = Base64.decode(encryptedKeyBase64, Base64.NO_WRAP);
            byte[] values = output.doFinal(encryptedBytesKey);
            // Decoded with the default charset, matching the getBytes call that format used on the
            // passphrase.
            key = new String(values);
        }
        catch (Exception e)
        {
            // Any RSA failure becomes a RuntimeException. This includes a null key entry, which
            // raises inside the try. AES failures further down return null instead.
            throw new RuntimeException(e);
        }

        // Salt and IV were encoded with Base64.DEFAULT in format and are decoded with the same
        // flag.
        byte[] salt = Base64.decode(settingsValues[1], Base64.DEFAULT);
        byte[] iv = Base64.decode(settingsValues[2], Base64.DEFAULT);

        String encryptedValue = settingsValues[3];

        try
        {

            // Passes the same salt, passphrase and numeric arguments as format does, which
            // decryption relies on to get the same key back.
            SecretKey secretKey = PbkdfKeyDeriver.deriveKey(salt, key, 100, 256);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));

            byte[] encryptedBytes = (Base64.decode(encryptedValue, Base64.NO_WRAP));

            return new String(cipher.doFinal(encryptedBytes), "UTF-8");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String format(String aValue, boolean allowLogging)
    {
        ensureKeyPair();

        // A 16-byte IV matches the AES block size that CBC requires. The 10 random key bytes
        // become a 20-character hex passphrase.
        byte[] salt = randomBytes(16);
        byte[] iv = randomBytes(16);
        byte[] key = randomBytes(10);

        char[] hexChars = new char[key.length * 2];
        for (int j = 0; j < key.length; j++) {
            // Each byte becomes two lowercase hex digits. For example, 0xA7 gives v = 167, 167 >>>
            // 4 = 10 gives 'a', and 167 & 0x0F = 7 gives '7'.
            int v = key[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }

        String passphraseBase64 = new String(hexChars);
        String saltBase64 = Base64.encodeToString(salt, Base64.DEFAULT);
        String ivBase64 = Base64.encodeToString(iv, Base64.DEFAULT);

        // Stays null if the AES step throws, because that exception is only printed.
        String outputValue = null;

        try
        {
            SecretKey secretKey = PbkdfKeyDeriver.deriveKey(salt, passphraseBase64, 100, 256);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] input = aValue.getBytes();
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));
            byte[] encryptedBytes = cipher.doFinal(input);

            outputValue = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            KeyStore.PrivateKeyEntry privateKeyEntry = getPrivateKeyEntry();

            PublicKey publicKey = privateKeyEntry.getCertificate().getPublicKey();
            Cipher inputCipher = getRsaCipher();
            inputCipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // Only the short passphrase is RSA-encrypted; the value itself is encrypted with AES.
            byte[] encryptedBytes = inputCipher.doFinal(passphraseBase64.getBytes());
            byte[] temp = Base64.encode(encryptedBytes, Base64.NO_WRAP);
            passphraseBase64 = new String(temp);
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }

        // Assembles passphrase]salt]iv]ciphertext, the order mask reads back.
        return CommonHelpers.appendTwoStrings(CommonHelpers.newBuilderWithFiveStrings(passphraseBase64, DELIMITER, saltBase64, DELIMITER, ivBase64), DELIMITER, outputValue);

    }

    /**
     * Creates a public and private key if it doesn't exist.
     */
    public final void ensureKeyPair()
    {
        try
        {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE_PROVIDER);
            // The Android key store needs load(null) before use, since it reads no stream.
            keyStore.load(null);

            if (keyStore.containsAlias(KEY_ALIAS_NO_AUTH))
            {
                boolean keyExists = false;

                try
                {
                    // If reading the key fails, the error is printed and the code falls through to
                    // generating a new pair under the same alias.
                    keyExists = keyStore.getKey(KEY_ALIAS_NO_AUTH, null) != null;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                if (keyExists)
                {
                    return;
                }
            }

            // Create new key if needed
            Calendar start = new GregorianCalendar();
            Calendar end = new GregorianCalendar();
            // The self-signed certificate of the pair is valid from now for 30 years.
            end.add(Calendar.YEAR, 30);

            KeyPairGeneratorSpec.Builder builder =
                    new KeyPairGeneratorSpec.Builder(ctx)
                            .setAlias(KEY_ALIAS_NO_AUTH)
                            .setSubject(new X500Principal("CN=MiMacroNoAuth"))
                            .setSerialNumber(BigInteger.valueOf(Math.abs(1372161689)))
                            .setStartDate(start.getTime())
                            .setEndDate(end.getTime());

            KeyPairGeneratorSpec spec = builder.build();
            KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance("RSA", ANDROID_KEYSTORE_PROVIDER);
            kpGenerator.initialize(spec);
            kpGenerator.generateKeyPair();
        }
        catch (Exception e)
        {
            // Every failure while checking or creating the pair reaches callers as an unchecked
            // exception.
            throw new RuntimeException("Failed to create a symmetric key", e);
        }
    }

    public final byte[] randomBytes(int size)
    {
        // A new SecureRandom is created on every call.
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[size];
        random.nextBytes(bytes);
        return bytes;
    }

    public static final String RSA = "RSA";
    public static final String BLOCKING_MODE = "NONE";
    public static final String PADDING_TYPE = "PKCS1Padding";

    public final Cipher getRsaCipher() throws NoSuchPaddingException, NoSuchAlgorithmException
    {
        // Builds the transformation "RSA/NONE/PKCS1Padding" from the three constants.
        return Cipher.getInstance(java.lang.String.format("%s/%s/%s", RSA, BLOCKING_MODE, PADDING_TYPE));
    }

    /**
     * Returns null when the entry is absent, is not a private key entry, or the store cannot be
     * read. Both callers use the result inside try blocks that turn the null into a
     * RuntimeException.
     */
    public final KeyStore.PrivateKeyEntry getPrivateKeyEntry()
    {
        KeyStore keyStore;
        try
        {
            keyStore = KeyStore.getInstance(KeyStoreStringCipher.ANDROID_KEYSTORE_PROVIDER);
            keyStore.load(null);

            KeyStore.Entry masterKey = keyStore.getEntry(KeyStoreStringCipher.KEY_ALIAS_NO_AUTH, null);
            if (masterKey == null)
            {
                return null;
            }

            if (!(masterKey instanceof KeyStore.PrivateKeyEntry))
            {
                return null;
            }

            return (KeyStore.PrivateKeyEntry) masterKey;
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
