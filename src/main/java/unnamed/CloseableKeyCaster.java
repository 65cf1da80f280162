/*
 * Single-argument function that CloseableKey uses to narrow a context element to a closeable
 * context, returning null for any other element.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CloseableKeyCaster extends Lambda implements Function1 {
    public static final CloseableKeyCaster INSTANCE = new CloseableKeyCaster();

    public CloseableKeyCaster() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // A non-null value that is not a context element throws ClassCastException here, while
        // null passes the cast and yields null.
        ExecutionContext.ContextElement contextElement = (ExecutionContext.ContextElement) value;
        return contextElement instanceof CloseableCoroutineContext ? (CloseableCoroutineContext) contextElement : null;
    }
}
