/*
 * Adapts FastParser to ResponseParser by passing each parse call, with its parser and reader, to
 * the static FastParser.zae.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.common.server.response.FastParser;

import java.io.BufferedReader;
import java.io.IOException;

public final class FastParserAdapter2 implements ResponseParser {
  @Override
  @Nullable
  public final Object parse(FastParser fastParser, BufferedReader bufferedReader) throws FastParser.ParseException, IOException {
    return FastParser.zae(fastParser, bufferedReader);
  }
}
