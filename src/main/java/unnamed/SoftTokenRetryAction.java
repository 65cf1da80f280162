package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the transfer rejected for a failed soft-token key has been cancelled: the caller then
 * gets the original error, not the cancellation's empty result.
 */
public final class SoftTokenRetryAction extends Lambda implements Function1 {

    public final ServiceError argument;

    public final Function1<ServiceError, Unit> callback;

    public SoftTokenRetryAction(Function1<? super ServiceError, Unit> invocable, ServiceError serviceError) {
        super(1);
        this.callback = (Function1<ServiceError, Unit>) invocable;
        this.argument = serviceError;
    }

    @Override
    public Object invoke(Object obj) {
        this.callback.invoke(this.argument);
        return Unit.INSTANCE;
    }
}
