/*
 * Adapts FastParser to ResponseParser. It passes the parser and reader to FastParser.zag and
 * returns the result, which may be null. Parse and I/O exceptions go up to the caller unchanged.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.common.server.response.FastParser;

import java.io.BufferedReader;
import java.io.IOException;

public final class FastParserReader2 implements ResponseParser {
    public FastParserReader2() {
        super();
    }

    @Override
    @Nullable
    public final Object parse(FastParser parser, BufferedReader reader) throws FastParser.ParseException,
            IOException {
        return FastParser.zag(parser, reader);
    }
}
