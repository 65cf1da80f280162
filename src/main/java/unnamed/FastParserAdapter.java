/*
 * Implements ResponseParser by passing the reader to a static FastParser helper, returning its
 * possibly null result and letting parse and I/O exceptions propagate.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.common.server.response.FastParser;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Adapter for FastParser.
 */
public final class FastParserAdapter implements ResponseParser {

    @Override
    @Nullable
    public final Object parse(FastParser fastParser, BufferedReader reader) throws FastParser.ParseException, IOException {
        return FastParser.zaf(fastParser, reader);
    }

}
