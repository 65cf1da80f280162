/*
 * A Kotlin one-argument function object that passes each Error it receives to a stored handler and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the received error on to the wrapped handler.
 */
public final class ErrorCallback4 extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) {
        Error error = (Error)p1;
        // Throws if the argument is null, so the handler never receives null; an argument that is
        // not an Error fails the cast before this check.
        Intrinsics.checkNotNullParameter(error, "it");
        this.handler.invoke(error);
        return Unit.INSTANCE;
    }

    public ErrorCallback4(Function1<? super Error, Unit> handler) {
        super(1);
        this.handler = (Function1<Error, Unit>) handler;
    }

    public final Function1<Error, Unit> handler;
}
