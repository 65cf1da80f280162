/*
 * Adapts a typed Error callback to an untyped one-argument Kotlin function that always returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorCallbackWrapper extends Lambda implements Function1 {

    public final Function1<Error, Unit> callback;

    @Override
    public Object invoke(Object obj) {
        // A non-Error argument fails this cast, and a null one fails the check below, before the
        // wrapped callback runs.
        Error error = (Error) obj;
        Intrinsics.checkNotNullParameter(error, "it");
        this.callback.invoke(error);
        return Unit.INSTANCE;
    }

    public ErrorCallbackWrapper(Function1<? super Error, Unit> callback) {
        super(1);
        this.callback = (Function1<Error, Unit>) callback;
    }
}
