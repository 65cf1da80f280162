/*
 * Loads a DER-encoded X.509 RSA public key from a classpath resource into a static field when the
 * shared instance is first created. encrypt then uses that key with the provider's default RSA
 * transformation.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {
    public static RsaEncryptor instance;
    public static RsaEncryptor getInstance(){
        if(instance == null){
            instance = new RsaEncryptor();
        }
        return instance;
    }
    public static final String RSA = "RSA";
    public static final String PUBLIC_KEY_FILE_DER = "res/raw/rsa_2048_pub.der";
    public static PublicKey publicKey;
    public RsaEncryptor(){
        try {
            ClassLoader classLoader = RsaEncryptor.class.getClassLoader();
            try (InputStream inputStream = classLoader.getResourceAsStream(PUBLIC_KEY_FILE_DER)) {
                ByteArrayOutputStream bout = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int read = 0;
                // Reads in 1 KB chunks until read returns -1, so a key of any size is copied whole
                // into bout.
                while((read = inputStream.read(buffer)) != -1){
                    bout.write(buffer, 0, read);
                }
                byte[] keyBytes = bout.toByteArray();
                X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
                KeyFactory kf = KeyFactory.getInstance(RSA);
                publicKey = kf.generatePublic(spec);
            }
        } catch (Exception e) {
            e.printStackTrace();
            publicKey = null;
        }
    }
    public byte[] encrypt(byte[] content){
        try {
            Cipher cipher = Cipher.getInstance("RSA");
            cipher.init(Cipher.ENCRYPT_MODE,publicKey);
            return cipher.doFinal(content);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when encryption throws, so callers get null instead of an exception.
        return null;
    }
}
