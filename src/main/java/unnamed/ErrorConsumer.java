/*
 * Adapts a one-argument Kotlin callback: invoke casts its argument to Error, rejects null, passes
 * it on and returns Unit. An argument of any other type throws ClassCastException before the
 * callback runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorConsumer extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Function1<Object, Unit> callback;

    @Override
    public Unit invoke(Object value) {
        Error it = (Error) value;
        Intrinsics.checkNotNullParameter(it, "it");
        callback.invoke(it);
        return Unit.INSTANCE;
    }

    public ErrorConsumer(Function1<Object, Unit> callback) {
        super(1);
        this.callback = callback;
    }
}
