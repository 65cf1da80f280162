/*
 * Abstract parser base with a tracer field and a shared, weakly keyed AtnConfig cache.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ParserSimulator extends ParserBase<ParseToken, Object> {

    public Tracer _tracer;

    public static final Map<String, AtnConfig> bypassAltsAtnCache =
            new WeakHashMap<>();

    public class Tracer {}

}
