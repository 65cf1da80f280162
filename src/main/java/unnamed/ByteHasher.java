/*
 * Base for hash builders: subclasses consume raw bytes and produce the HashValue, and strings are
 * fed in encoded with the given charset.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.charset.Charset;

@CanIgnoreReturnValue
public abstract class ByteHasher {
    public abstract ByteHasher putBytes(byte[] data);

    public ByteHasher putString(CharSequence string, Charset charset) {
        return this.putBytes(string.toString().getBytes(charset));
    }

    public abstract HashValue hash2();
}
