/*
 * Wraps a callback on Error as a raw one-argument Kotlin function: invoke casts its argument to
 * Error, rejects null, forwards it to the stored callback, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorCallbackAdapter extends Lambda implements Function1 {
    public final Function1<Error, Unit> callback;

    @Override
    public Object invoke(Object o) {
        Error it = (Error) o;
        Intrinsics.checkNotNullParameter(it, "it");
        this.callback.invoke(it);
        return Unit.INSTANCE;
    }

    public ErrorCallbackAdapter(Function1<? super Error, Unit> callback) {
        // Arity 1 tells the Lambda base that this function takes one argument.
        super(1);
        this.callback = (Function1<Error, Unit>) callback;
    }
}
