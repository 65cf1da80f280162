/*
 * Encodes one character into one or two small values appended to the builder and returns how many
 * values it appended. Space, digits and lowercase letters take a single value. Other characters
 * take a set value of 0, 1 or 2 followed by an offset within that set. Characters above 127 get
 * the pair 1, 30 before the character minus 128 is encoded again.
 */
package unnamed;

public final class CompactCharEncoder
        extends DataMatrixAsciiEncoder {

    @Override
    public int getLookaheadLimit() {
        return 2;
    }

    /**
     * For example, 'Q' (81) passes every earlier test and lands in the 'A'..'Z' branch, which
     * appends 2 then 17 (81 - 65 + 1) and returns 2.
     */
    @Override
    public int encodeChar(final char c, final StringBuilder sb) {
        if (c == ' ') {
            sb.append('\3');
            return 1;
        }
        if (c >= '0' && c <= '9') {
            sb.append((char)(c - 48 + 4));
            return 1;
        }
        if (c >= 'a' && c <= 'z') {
            sb.append((char)(c - 97 + 14));
            return 1;
        }
        if (c < ' ') {
            sb.append('\0');
            sb.append(c);
            return 2;
        }
        if (c <= '/') {
            sb.append('\1');
            sb.append((char)(c - 33));
            return 2;
        }
        if (c <= '@') {
            sb.append('\1');
            sb.append((char)(c - 58 + 15));
            return 2;
        }
        if (c >= '[' && c <= '_') {
            sb.append('\1');
            sb.append((char)(c - 91 + 22));
            return 2;
        }
        if (c == '`') {
            sb.append('\2');
            sb.append((char)(c - 96));
            return 2;
        }
        // Only 'A'..'Z' can reach this point, because all lower code points were handled by the
        // branches above.
        if (c <= 'Z') {
            sb.append('\2');
            sb.append((char)(c - 65 + 1));
            return 2;
        }
        if (c <= '\u007f') {
            sb.append('\2');
            sb.append((char)(c - 123 + 27));
            return 2;
        }
        // The count includes the two prefix values plus the recursive result. For example, code
        // 160 appends 1, 30 and then the space value 3, returning 3.
        sb.append("\1\u001e");
        return 2 + encodeChar((char)(c - 128), sb);
    }
}
