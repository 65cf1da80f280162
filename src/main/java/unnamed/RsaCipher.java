/*
 * Declares RSA constants and two shared sets of accepted key sizes and transformation strings. The
 * static block fills these sets once, when the class loads.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class RsaCipher {

    public static final String TAG = "RSACipher";
    public static final String CRYPTO_METHOD = "RSA";
    public static final String DEFAULT_TRANSFORMATION = "RSA/NONE/PKCS1Padding";
    public String mTransformation;

    public static Set<Integer> mValidKeySizes = new HashSet<Integer>();

    public static Set<String> mValidTransformation = new HashSet<String>();

    /**
     * The default key size of RSA key
     */
    public static final int RSA_DEFAULT_KEY_SIZE = 1024;

    public int mKeySize;

    static{
        // Four key sizes and four transformations are accepted, and RSA_DEFAULT_KEY_SIZE and
        // DEFAULT_TRANSFORMATION are both among them.
        mValidKeySizes.add(1024);
        mValidKeySizes.add(2048);
        mValidKeySizes.add(3072);
        mValidKeySizes.add(4096);

        mValidTransformation.add("RSA/NONE/PKCS1Padding");
        mValidTransformation.add("RSA/NONE/OAEPPadding");
        mValidTransformation.add("RSA/ECB/PKCS1Padding");
        mValidTransformation.add("RSA/ECB/OAEPPadding");
    }
}
