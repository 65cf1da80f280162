/*
 * Wraps a JDK MessageDigest algorithm as a hash function that hands out single-use Hasher objects.
 * The constructor looks up the algorithm once, records its digest length and tests whether the
 * digest can be cloned. newHasher then either clones that untouched prototype or creates a fresh
 * instance by algorithm name. Each Hasher returns one result and rejects any later hash2 call.
 */
package unnamed;

import com.google.errorprone.annotations.Immutable;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

@Immutable
public final class MessageDigestHashFunction extends TextHasher implements Serializable {
    public final int bytes;
    public final MessageDigest prototype;
    public final boolean supportsClone;
    public final String toString;

    public MessageDigestHashFunction(String algorithmName, String toString) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance(algorithmName);
        } catch (NoSuchAlgorithmException e) {
            // An unavailable algorithm is treated as impossible rather than as a recoverable
            // error.
            throw new AssertionError(e);
        }
        this.prototype = messageDigest;
        this.bytes = this.prototype.getDigestLength();
        this.toString = toString;
        boolean cloneable = false;
        try {
            // The clone is discarded; the call only tests support, once, so newHasher can skip the
            // attempt when it would fail.
            this.prototype.clone();
            cloneable = true;
        } catch (CloneNotSupportedException unused) {
        }
        this.supportsClone = cloneable;
    }

    @Override
    public ByteHasher newHasher() {
        if (this.supportsClone) {
            try {
                // The prototype is never fed data here, so each clone starts from an empty digest
                // state; if cloning fails, control falls through to a fresh instance.
                return new Hasher((MessageDigest) this.prototype.clone(), this.bytes);
            } catch (CloneNotSupportedException unused) {
            }
        }
        String algorithm = this.prototype.getAlgorithm();
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
        return new Hasher(messageDigest, this.bytes);
    }

    @Override
    public String toString() {
        return this.toString;
    }

    public static final class Hasher extends ByteBufferHasher {
        public boolean done;
        public final MessageDigest digest;
        public final int bytes;

        public Hasher(MessageDigest digest, int bytes) {
            this.digest = digest;
            this.bytes = bytes;
        }

        @Override
        public HashResult hash2() {
            checkNotDone();
            this.done = true;
            // When bytes is smaller than the digest length the result is truncated; for example,
            // 16 bytes requested from a 32-byte digest keeps the first 16.
            return this.bytes == this.digest.getDigestLength() ? HashResult.fromBytes(this.digest.digest()) : HashResult.fromBytes(Arrays.copyOf(this.digest.digest(), this.bytes));
        }

        public final void checkNotDone() {
            if (this.done) {
                throw new IllegalStateException("Cannot re-use a Hasher after calling hash() on it");
            }
        }
    }
}
