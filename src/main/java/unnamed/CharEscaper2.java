/*
 * Declares one method taking a char slice, quote flag and Writer.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public interface CharEscaper2 {
    void writeEscaped(
            char[] cbuf, int off, int len, boolean escapeQuote, Writer stringWriter)
            throws IOException;
}
