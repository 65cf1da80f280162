package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.common.server.response.FastParser;

import java.io.BufferedReader;
import java.io.IOException;

/** Reads a single value from a response reader through FastParser. */
public final class FastParserResponseParser implements ResponseParser {

  @Override
  @Nullable
  public final Object parse(FastParser fastParser, BufferedReader reader)
      throws FastParser.ParseException, IOException {
    // Delegates to FastParser. Parse and I/O errors reach the caller unchanged.
    return FastParser.zah(fastParser, reader, false);
  }
}
