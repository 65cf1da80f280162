package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.common.server.response.FastParser;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Reads a value from the given reader using a {@link FastParser}.
 */
public interface ResponseParser {
    /**
     * May return null. Parse and read failures propagate to the caller.
     */
    @Nullable
    public Object parse(FastParser parser, BufferedReader dataInput)
            throws FastParser.ParseException, IOException;
}
