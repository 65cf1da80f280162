/*
 * Adapts a wrapped error handler to Function1. It casts the argument to ServiceError, rejects
 * null, passes the error on and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorForwardingLambda extends Lambda implements Function1 {

    public final Function1<ServiceError, Unit> errorHandler;

    public ErrorForwardingLambda(Function1<? super ServiceError, Unit> errorHandler) {
        super(1);
        // The wildcard-typed handler is stored through a raw cast, and here it only receives
        // ServiceError values.
        this.errorHandler = (Function1) errorHandler;
    }

    @Override
    public Object invoke(Object error) {
        ServiceError KTerror = (ServiceError) error;
        Intrinsics.checkNotNullParameter(KTerror, "error");
        this.errorHandler.invoke(KTerror);
        return Unit.INSTANCE;
    }
}
