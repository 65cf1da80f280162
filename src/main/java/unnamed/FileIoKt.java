/*
 * Reads a whole file into a string, or writes a string to a file, each with a charset that one bit
 * of mask can replace with UTF-8. Both methods open the stream, do the work inside try, and close
 * through CoroutineUtils.closeSafely. They pass the caught throwable on failure and null on
 * success.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import kotlin.jvm.internal.Intrinsics;

public class FileIoKt {

   // Bit 0 of mask selects UTF-8 instead of the given charset.
   public static String readText(File file, Charset charset, int mask) throws IOException {
      Charset actualCharset;
      // Example: mask 1 or 3 reads as UTF-8 whatever charset is. Mask 0 or 2 uses charset, which
      // must then be non-null or the check below throws.
      if ((mask & 1) != 0) {
         actualCharset = CharsetConstants.UTF_8;
      } else {
         actualCharset = charset;
      }
      Intrinsics.checkNotNullParameter(file, "<this>");
      Intrinsics.checkNotNullParameter(actualCharset, "charset");
      Reader reader = new InputStreamReader(new FileInputStream(file), actualCharset);
      String text;
      try {
         Intrinsics.checkNotNullParameter(reader, "<this>");
         StringWriter writer = new StringWriter();
         Intrinsics.checkNotNullParameter(reader, "<this>");
         Intrinsics.checkNotNullParameter(writer, "out");
         char[] buffer = new char[8192];
         // Copies in chunks of 8192 chars until read returns -1, so an empty file gives an empty
         // string.
         for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
            writer.write(buffer, 0, read);
         }
         text = writer.toString();
         Intrinsics.checkNotNullExpressionValue(text, "buffer.toString()");
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            CoroutineUtils.closeSafely(reader, e);
         }
      }
      // Reached only when the copy succeeded, because the failure path has already closed the
      // reader and rethrown.
      CoroutineUtils.closeSafely(reader, null);
      return text;
   }

   // Bit 1 of mask selects UTF-8 instead of the given charset.
   public static void writeText(File file, String text, Charset charset, int mask) throws IOException {
      Charset actualCharset;
      // Uses bit 1, not bit 0: mask 2 or 3 writes UTF-8, while mask 0 or 1 uses charset.
      if ((mask & 2) != 0) {
         actualCharset = CharsetConstants.UTF_8;
      } else {
         actualCharset = charset;
      }
      Intrinsics.checkNotNullParameter(file, "<this>");
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(actualCharset, "charset");
      // The whole text is encoded before the file is opened, so an encoding failure never touches
      // the file.
      byte[] bytes = text.getBytes(actualCharset);
      Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
      Intrinsics.checkNotNullParameter(file, "<this>");
      Intrinsics.checkNotNullParameter(bytes, "array");
      // Opening truncates an existing file or creates it. A failure here is thrown before the try,
      // with no stream to close.
      FileOutputStream stream = new FileOutputStream(file);
      try {
         stream.write(bytes);
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            CoroutineUtils.closeSafely(stream, e);
         }
      }
      CoroutineUtils.closeSafely(stream, null);
   }
}
