package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

/**
 * Escapes a string by replacing each character for which {@link #escapeChar(char)} returns a
 * replacement.
 */
@Beta
@GwtCompatible
public abstract class CharEscaper extends StringTransform {
  public static final int DEST_PAD_MULTIPLIER = 2;

  /** Returns the escaped form of a given literal string. */
  @Override
  public String transform(String string) {
    if (string == null) {
      throw null;
    }
    int length = string.length();
    for (int index = 0; index < length; index++) {
      if (escapeChar(string.charAt(index)) != null) {
        return escapeFromIndex(string, index);
      }
    }
    return string;
  }

  /** Returns the escaped form of a string whose first character needing escaping is at {@code index}. */
  public final String escapeFromIndex(String string, int index) {
    int length = string.length();
    char[] destTl = CharBufferHolder.DEST_TL.get();
    int rCapacity = destTl.length;
    int sIndex = 0;
    int destIndex = 0;
    for (; index < length; index++) {
      char[] repl = escapeChar(string.charAt(index));
      if (repl != null) {
        int repLength = repl.length;
        int charsSkipped = index - sIndex;
        int destLength = destIndex + charsSkipped + repLength;
        if (rCapacity < destLength) {
          rCapacity = destLength + DEST_PAD_MULTIPLIER * (length - index);
          if (rCapacity < 0) {
            throw new AssertionError("Cannot increase internal buffer any further");
          }
          char[] dest = new char[rCapacity];
          if (destIndex > 0) {
            System.arraycopy(destTl, 0, dest, 0, destIndex);
          }
          destTl = dest;
        }
        if (charsSkipped > 0) {
          string.getChars(sIndex, index, destTl, destIndex);
          destIndex += charsSkipped;
        }
        if (repLength > 0) {
          System.arraycopy(repl, 0, destTl, destIndex, repLength);
          destIndex += repLength;
        }
        sIndex = index + 1;
      }
    }
    int charsLeft = length - sIndex;
    if (charsLeft > 0) {
      int n = destIndex + charsLeft;
      if (rCapacity < n) {
        if (n < 0) {
          throw new AssertionError("Cannot increase internal buffer any further");
        }
        char[] dest = new char[n];
        if (destIndex > 0) {
          System.arraycopy(destTl, 0, dest, 0, destIndex);
        }
        destTl = dest;
      }
      string.getChars(sIndex, length, destTl, destIndex);
      destIndex = n;
    }

    return new String(destTl, 0, destIndex);
  }

  /** Returns the replacement for the given character, or null if it needs no escaping. */
  public abstract char[] escapeChar(char c);
}
