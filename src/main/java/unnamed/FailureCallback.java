/*
 * Adapts a typed failure handler to a one-argument function: invoke casts its argument to
 * ServiceError, throws on null, passes the error on and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FailureCallback extends Lambda implements Function1 {

    public final Function1<ServiceError, Unit> onFailure;

    @Override
    public Object invoke(Object obj) {
        ServiceError serviceError = (ServiceError) obj;
        Intrinsics.checkNotNullParameter(serviceError, "it");
        this.onFailure.invoke(serviceError);
        return Unit.INSTANCE;
    }

    public FailureCallback(Function1<? super ServiceError, Unit> invocable) {
        super(1);
        this.onFailure = (Function1<ServiceError, Unit>) invocable;
    }
}
