package unnamed;

/**
 * DataMatrix encodation that packs characters as shift values into triplets.
 */
public class DataMatrixAsciiEncoder implements ResultListener9 {

    /**
     * Packs three values (each below 40) into two codewords: 1600*c1 + 40*c2 + c3 + 1. For 1,2,3
     * that is 1684, written as 6 and 148. The buffer must hold at least three values, and they are
     * consumed.
     */
    public static void writeTriplet(EncoderContext context, StringBuilder buffer) {
        char c1 = buffer.charAt(0);
        char c2 = buffer.charAt(1);
        char c3 = buffer.charAt(2);
        int binv = 1600 * c1 + 40 * c2 + c3 + 1;
        char b1 = (char) (binv / 256);
        char b2 = (char) (binv % 256);
        String triplet = new String(new char[]{b1, b2});
        context.codewords.append(triplet);
        buffer.delete(0, 3);
    }

    /**
     * Encodes ASCII characters in Java strings as "C40-like" encoded characters (shift values).
     */
    @Override
    public void onResult(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreCharacters()) {
            char c = context.getCurrentChar();
            context.pos++;

            int newMode = encodeChar(c, buffer);

            // Each full triplet costs two codewords. For example, seven buffered values give two
            // triplets, which is four codewords.
            int unwritten = buffer.length() / 3 << 1;
            int curCodewordCount = context.getCodewordCount() + unwritten;
            context.updateSymbolInfo(curCodewordCount);
            int available = context.symbolInfo.dataCapacity - curCodewordCount;
            if (!context.hasMoreCharacters()) {
                //Avoid having a single C40 value in the last triplet
                StringBuilder removed = new StringBuilder();
                // Two leftover values with a free space other than exactly two: step back one
                // character so the tail can be re-encoded.
                if ((buffer.length() % 3) == 2 && available != 2) {
                    newMode = backtrack(context, buffer, removed, newMode);
                }
                // A single leftover value is kept only if exactly one codeword is free and the
                // last character took at most three values. Otherwise keep stepping back.
                while ((buffer.length() % 3) == 1 &&
                        ((newMode <= 3 && available != 1) || newMode > 3)) {
                    newMode = backtrack(context, buffer, removed, newMode);
                }
                break;
            }

            // Switching encodation is checked only at a triplet boundary, so no partial triplet is
            // left behind.
            if ((buffer.length() % 3) == 0) {
                int newMode2 = EncodationUtil.lookAheadTest(context.msg, context.pos, getLookaheadLimit());
                if (newMode2 != getLookaheadLimit()) {
                    context.newEncoding = 0;
                    break;
                }
            }
        }
        endEncoding(context, buffer);
    }

    /**
     * Removes the values of the last encoded character from the buffer and steps back one character.
     * @param context encoding context
     * @param buffer buffer with unused value
     * @param removed unused value buffer
     * @param newMode number of values of the last encoded character
     * @return number of values of the character at the new position
     */
    public final int backtrack(EncoderContext context, StringBuilder buffer, StringBuilder removed, int newMode) {
        // newMode must not exceed the buffer length. The values re-encoded into removed are not
        // put back into buffer. Clearing symbolInfo forces the next update to recompute it.
        int unwrittenCount = buffer.length();
        buffer.delete(unwrittenCount - newMode, unwrittenCount);
        context.pos--;
        int charW = encodeChar(context.getCurrentChar(), removed);
        context.symbolInfo = null;
        newMode = charW;
        return newMode;
    }


    /**
     * Encode a characters as shift values.
     * @param c character
     * @param sb current buffer
     * @return number of values appended
     */
    public int encodeChar(char c, StringBuilder sb) {
        // Returns the count of values appended. Space, digits and uppercase take one, for example
        // '5' becomes 9. Other characters up to 127 take two. Above 127 two more values are added
        // before the recursive call, so 200 gives three values, ending in 21.
        int newMode = 0;
        if (c == ' ') {
            sb.append('\3');
            newMode = 1;
        } else if (c >= '0' && c <= '9') {
            sb.append((char) (c - 48 + 4));
            newMode = 1;
        } else if (c >= 'A' && c <= 'Z') {
            sb.append((char) (c - 65 + 14));
            newMode = 1;
        } else if (c < ' ') {
            sb.append('\0'); //Shift 1 Set
            sb.append(c);
            newMode = 2;
        } else if (c <= '/') {
            sb.append('\1'); //Shift 2 Set
            sb.append((char) (c - 33));
            newMode = 2;
        } else if (c <= '@') {
            sb.append('\1'); //Shift 2 Set
            sb.append((char) (c - 58 + 15));
            newMode = 2;
        } else if (c <= '_') {
            sb.append('\1'); //Shift 2 Set
            sb.append((char) (c - 91 + 22));
            newMode = 2;
        } else if (c <= 127) {
            sb.append('\2'); //Shift 3 Set
            sb.append((char) (c - 96));
            newMode = 2;
        } else {
            sb.append("\1\u001e"); //Shift 2, Upper Shift
            int lastEncoded = encodeChar((char) (c - 128), sb);
            newMode = lastEncoded + 2;
        }
        return newMode;
    }

    public void endEncoding(EncoderContext context, StringBuilder buffer) {
        // Codewords for the complete triplets still in the buffer. rest is 0, 1 or 2.
        int unwritten = (buffer.length() / 3) * 2;

        int rest = buffer.length() % 3;

        int curCodewordCount = context.getCodewordCount() + unwritten;
        context.updateSymbolInfo(curCodewordCount);
        int available = context.symbolInfo.dataCapacity - curCodewordCount;
        // Two leftover values are padded with a Shift 1 value to form a final full triplet.
        if (rest == 2) {
            buffer.append('\0'); //Shift 1
            while (buffer.length() >= 3) {
                writeTriplet(context, buffer);
            }
            if (context.hasMoreCharacters()) {
                context.codewords.append('\376'); //Unlatch (254)
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length() >= 3) {
                writeTriplet(context, buffer);
            }
            if (context.hasMoreCharacters()) {
                context.codewords.append('\376'); //Unlatch (254)
            }
            context.pos--;
        } else if (rest == 0) {
            while (buffer.length() >= 3) {
                writeTriplet(context, buffer);
            }
            // With an exact fit and no more input, the unlatch is left out.
            if (available > 0 || context.hasMoreCharacters()) {
                context.codewords.append('\376'); //Unlatch (254)
            }
        } else {
            // Any other remainder, such as one value with more than one codeword free, is
            // rejected.
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        context.newEncoding = 0;
    }

    public int getLookaheadLimit() {
        return 1;
    }
}
