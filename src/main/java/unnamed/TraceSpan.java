/*
 * Mutable record holding a span's start and stop tokens, its children and an exception.
 */
package unnamed;

import java.util.List;

public class TraceSpan extends StateStackContext {

    public SpanException exception;


    public Token3 start;


    public Token3 stop;


    public List<Object> children;
}
