/*
 * Wraps a Kotlin function that takes an Error so it can be passed where an untyped one-argument
 * Function1 is expected. Invoke casts its argument, rejects null, forwards the value and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorCallbackFunction extends Lambda implements Function1 {
    public final Function1<Error, Unit> callback;

    @Override
    public Object invoke(Object value) {
        Error it = (Error) value;
        // A null argument throws here, before the wrapped callback runs.
        Intrinsics.checkNotNullParameter(it, "it");
        this.callback.invoke(it);
        return Unit.INSTANCE;
    }

    public ErrorCallbackFunction(Function1<? super Error, Unit> callback) {
        // The Lambda base class is given arity 1 to match Function1.
        super(1);
        this.callback = (Function1<Error, Unit>) callback;
    }
}
