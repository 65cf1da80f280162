/*
 * Callable that parses a composition from the given stream and encoding when called. Any exception
 * from the parse leaves call, or surfaces through the Future when the task is submitted to an
 * executor.
 */
package unnamed;

import java.io.InputStream;
import java.util.concurrent.Callable;

public class StreamParseTask implements Callable {
    public final InputStream stream;
    public final String encoding;


    public StreamParseTask(InputStream stream, String encoding) {
        this.stream = stream;
        this.encoding = encoding;
    }

    @Override
    public Object call() throws Exception {
        return CompositionLoader.parseComposition(this.stream, this.encoding);
    }
}
