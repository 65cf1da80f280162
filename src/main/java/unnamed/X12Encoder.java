/*
 * Encodes runs of characters in the Data Matrix X12 set. Each input character becomes one value
 * from 0 to 39, writeTriplet is called whenever the buffered count is a multiple of three, and
 * after each write a look-ahead decides whether to leave this mode; handleEOD finishes the run.
 */
package unnamed;

public final class X12Encoder extends DataMatrixAsciiEncoder {

    @Override
    public void encode(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.d()) {
            char c = context.b();
            context.a++;
            encodeChar(c, buffer);

            int count = buffer.length();
            if (count % 3 == 0) {
                writeTriplet(context, buffer);

                // Mode 3 is this encoder's own mode, as getEncodingMode returns; any other result
                // sets newEncoding to 0 and stops the loop.
                int newMode = EncodationUtil.lookAheadTest(context.msg, context.a, 3);
                if (newMode != 3) {
                    context.newEncoding = 0;
                    break;
                }
            }
        }
        handleEOD(context, buffer);
    }

    @Override
    public int encodeChar(char c, StringBuilder sb) {
        switch (c) {
            case '\r':
                sb.append((char) 0);
                break;
            case '*':
                sb.append((char) 1);
                break;
            case '>':
                sb.append((char) 2);
                break;
            case ' ':
                sb.append((char) 3);
                break;
            default:
                if (c >= '0' && c <= '9') {
                    // Digits map to 4..13 and letters to 14..39; for example, '7' gives 55-48+4 =
                    // 11 and 'A' gives 65-65+14 = 14.
                    sb.append((char) (c - 48 + 4));
                } else if (c >= 'A' && c <= 'Z') {
                    sb.append((char) (c - 65 + 14));
                } else {
                    EncodationUtil.illegalCharacter(c);
                }
        }
        return 1;
    }

    @Override
    public void handleEOD(EncoderContext context, StringBuilder buffer) {
        context.e();
        int available = context.symbolInfo.dataCapacity - context.a();
        int count = buffer.length();
        // Field a is moved back by the number of values still in the buffer.
        context.a -= count;

        if (context.c() > 1 || available > 1 ||
                context.c() != available) {
            context.codewords.append('\u00fe');
        }

        if (context.newEncoding < 0) {
            context.newEncoding = 0;
        }
    }

    @Override
    public int getEncodingMode() {
        return 3;
    }
}
