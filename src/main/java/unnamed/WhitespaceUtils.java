/*
 * Trims only tab, newline, carriage return and space from both ends of a CharSequence, unlike
 * String.trim, which removes every char up to U+0020.
 */
package unnamed;

public abstract class WhitespaceUtils {

    public static CharSequence trim(CharSequence text) {
        int length = text.length();
        int len = length;
        int st = 0;

        while ((st < len) && isWhitespace(text.charAt(st))) {
            st++;
        }
        while ((st < len) && isWhitespace(text.charAt(len - 1))) {
            len--;
        }
        // Returns the same instance when nothing was trimmed. For " ab\t", st becomes 1 and len
        // becomes 3, so subSequence(1,3) gives "ab".
        return ((st > 0) || (len < length)) ? text.subSequence(st, len) : text;
    }

    public static boolean isWhitespace(char c) {
        return (c <= 0x0020) &&
                (c == 0x0009 || c == 0x000A || c == 0x000D || c == 0x0020);
    }
}
