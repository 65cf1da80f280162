/*
 * Encodes one step of a message as codewords, starting at the character at context.a. A run of two
 * or more digits is packed into one codeword. Otherwise EncodationUtil.lookAheadTest picks a mode:
 * a nonzero mode writes one latch codeword and sets context.newEncoding, while mode 0 writes the
 * character itself. Each branch appends to context.codewords, and only the branches that consume
 * characters advance context.a.
 */
package unnamed;

public final class AsciiEncoder implements ResultListener9 {

   @Override
   public void onResult(uc7 context) {
      String msg = context.msg;
      int    pos = context.a;
      int    n   = msg.length();
      char   c;

      int    digitCount;

      digitCount = 0;

      // length of the run of digits at the current position
      if(pos < n) {
         c = msg.charAt(pos);
         while(EncodationUtil.isDigit(c) && pos < n) {
            ++digitCount;

            ++pos;
            if(pos < n)
               c = msg.charAt(pos);
         }
      }

      // Only whether the run reaches two matters here. For example "47" gives (4*10+7)+130 = 177
      // as a single codeword, and context.a moves on by 2.
      if(digitCount >= 2) {
         int p = context.msg.charAt(context.a);
         char p1 = context.msg.charAt(context.a + 1);
         if(!EncodationUtil.isDigit((char) p) || !EncodationUtil.isDigit(p1))
            throw new IllegalArgumentException("not digits: " + (char)p + p1);
         c = (char) ((p - '0') * 10 + (p1 - '0') + 130);
         context.codewords.append((char) c);
         context.a += 2;
      } else {
         int   ch   = context.b();
         // Mode 0 is passed in as the current mode. Any result outside 0 to 5 is rejected by the
         // default branch.
         int newMode = EncodationUtil.lookAheadTest(context.msg, context.a, 0);
         switch(newMode) {
            case 4:
               context.codewords.append('\u00F0');
               context.newEncoding = 4;
               break;
            case 3:
               context.codewords.append('\u00EE');
               context.newEncoding = 3;
               break;
            case 5:
               context.codewords.append('\u00E7');
               context.newEncoding = 5;
               break;
            case 1:
               context.codewords.append('\u00E6');
               context.newEncoding = 1;
               break;
            case 2:
               context.codewords.append('\u00EF');
               context.newEncoding = 2;
               break;
            case 0:
               // In mode 0 a character is written as its value plus one, so 'A' (65) becomes 66. A
               // character that EncodationUtil reports as extended is preceded by 0xEB and shifted
               // down by 128 first, so 200 becomes 0xEB then 73.
               if(EncodationUtil.isExtendedAscii((char) ch)) {
                  context.codewords.append('\u00EB');
                  ch -= 128;
                  context.codewords.append((char) (ch + 1));
                  ++context.a;
               } else {
                  context.codewords.append((char) (ch + 1));
                  ++context.a;
               }
               break;
            default:
               throw new IllegalStateException("Illegal mode: " + newMode);

         }
      }
   }

}
