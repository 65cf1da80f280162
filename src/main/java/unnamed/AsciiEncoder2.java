package unnamed;

public final class AsciiEncoder2 implements ResultListener9 {
   public AsciiEncoder2() {
   }

   @Override
   public void onResult(EncoderContext context) {
      // slot 0 is reserved for the length prefix
      StringBuilder buffer = JavaObjectHelper2.newBuilderWithChar('\u0000');

      while(context.hasMoreCharacters()) {
         buffer.append(context.getCurrentChar());
         ++context.pos;
         int newMode = EncodationUtil.lookAheadTest(context.msg, context.pos, 5);
         if (newMode != 5) {
            context.newEncoding = 0;
            break;
         }
      }

      int count = buffer.length() - 1;
      int total = context.getCodewordCount() + count + 1;
      context.updateSymbolInfo(total);
      boolean mustPad;
      if (context.symbolInfo.dataCapacity - total > 0) {
         mustPad = true;
      } else {
         mustPad = false;
      }

      if (context.hasMoreCharacters() || mustPad) {
         if (count <= 249) {
            buffer.setCharAt(0, (char)count);
         } else {
            if (count > 1555) {
               throw new IllegalStateException("Message length not in valid ranges: " + count);
            }

            // two-byte length prefix
            buffer.setCharAt(0, (char)(count / 250 + 249));
            buffer.insert(1, (char)(count % 250));
         }
      }

      count = buffer.length();

      // randomise each codeword by its position
      for(int index = 0; index < count; ++index) {
         char ch = buffer.charAt(index);
         total = context.getCodewordCount() + 1;
         total = ch + total * 149 % 255 + 1;
         ch = (char)total;
         if (total > 255) {
            ch = (char)(total - 256);
         }

         context.codewords.append(ch);
      }

   }
}
