/*
 * Adapts FastParser to FastParserValueReader, passing the parser and buffered data on to
 * FastParser.zac for each parse.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.common.server.response.FastParser;

import java.io.BufferedReader;
import java.io.IOException;

public final class FastParserReader implements FastParserValueReader {


    @Override
    @Nullable
    public final Object parse(FastParser parser, BufferedReader data) throws FastParser.ParseException, IOException {
        return FastParser.zac(parser, data);
    }



}
