package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts a typed Error callback into an untyped one-argument function that always returns Unit.
 */
public final class ErrorFunctionAdapter extends Lambda implements Function1 {

    public final Function1<Error, Unit> onError;

    public ErrorFunctionAdapter(Function1<? super Error, Unit> invocable) {
        super(1);
        this.onError = (Function1<Error, Unit>) invocable;
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not an Error fails here with ClassCastException.
        Error error = (Error) obj;
        Intrinsics.checkNotNullParameter(error, "it");
        this.onError.invoke(error);
        return Unit.INSTANCE;
    }
}
