/*
 * Exposes one shared SHA-256 text hasher.
 */
package unnamed;

import com.google.common.annotations.Beta;

@Beta
public final class Hashing {

    static {
        System.currentTimeMillis();
    }

    /**
     * The holder class loads on the first call to sha256(), so the hasher is created lazily and
     * only once.
     */
    public static class Sha256Holder {
        public static final TextHasher SHA256 = new MessageDigestHashFunction("SHA-256", "Hashing.sha256()");
    }

    public static TextHasher sha256() {
        return Sha256Holder.SHA256;
    }
}
