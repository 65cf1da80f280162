/*
 * Adapts a handler on Error to an untyped Function1. invoke casts its argument to Error, throws on
 * null, calls the handler and returns Unit. A non-Error argument throws ClassCastException before
 * the handler runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandlerFunction extends Lambda implements Function1 {

    public final Function1<Error, Unit> handler;

    public ErrorHandlerFunction(Function1<? super Error, Unit> handler) {
        super(1);
        //noinspection unchecked
        this.handler = (Function1<Error,Unit>) handler;
    }

    @Override
    public Object invoke(Object o) {
        Error it = (Error) o;
        Intrinsics.checkNotNullParameter(it, "it");
        handler.invoke(it);
        return Unit.INSTANCE;
    }
}
