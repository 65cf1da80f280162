package unnamed;

import com.google.errorprone.annotations.Immutable;

import java.nio.charset.Charset;

@Immutable
public abstract class TextHasher {

  /**
   * Computes the hash code of the {@code charSequence}, using {@code charset} to convert the
   * characters to bytes.
   */
  public HashValue hashString(CharSequence charSequence, Charset charset) {
    return newHasher()
        .putString(charSequence, charset).hash2();
  }

  /**
   * hashString asks for a new hasher on every call, so no state carries over between strings.
   */
  public abstract ByteHasher newHasher();
}
