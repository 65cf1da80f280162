/*
 * Wraps a one-argument callback as a Kotlin function object that rejects a null error through
 * Kotlin's parameter null check and otherwise forwards it, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallbackLambda extends Lambda<Unit> implements Function1<ServiceError, Unit> {
    public final Function1<ServiceError, Unit> callback;

    @SuppressWarnings("unchecked")
    public CallbackLambda(Function1<? super ServiceError, Unit> callback) {
        // The 1 passed to Lambda is the function's arity.
        super(1);
        this.callback = (Function1<ServiceError, Unit>) callback;
    }

    @Override
    public Unit invoke(ServiceError it) {
        Intrinsics.checkNotNullParameter(it, "it");
        callback.invoke(it);
        return Unit.INSTANCE;
    }
}
