/*
 * Adapts a one-argument error callback to a Kotlin function. invoke checks that the Error is
 * non-null, hands it to the wrapped callback and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorFunctionAdapter extends Lambda<Unit> implements Function1<Error, Unit> {

    public final Function1<Error, Unit> onError;

    public ErrorFunctionAdapter(Function1<? super Error, Unit> invocable) {
        // Arity 1 matches Function1.
        super(1);
        this.onError = (Function1<Error, Unit>) invocable;
    }

    @Override
    public Unit invoke(Error error) {
        Intrinsics.checkNotNullParameter(error, "it");
        this.onError.invoke(error);
        return Unit.INSTANCE;
    }
}
