/*
 * Adapts a typed handler on Error to the untyped Function1 shape: invoke casts its argument to
 * Error, rejects null through the Kotlin parameter check, runs the handler and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandler2 extends Lambda implements Function1 {
    public final Function1<Error, Unit> handler;

    @Override
    public Object invoke(Object param) {
        // A non-Error argument fails here with ClassCastException.
        Error error = (Error)param;
        Intrinsics.checkNotNullParameter(error, "it");
        handler.invoke(error);
        return Unit.INSTANCE;
    }

    public ErrorHandler2(Function1<? super Error, Unit> handler) {
        super(1);
        this.handler = (Function1<Error, Unit>)handler;
    }
}
