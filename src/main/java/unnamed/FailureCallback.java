package unnamed;

/**
 * Adapts a one-argument failure callback: passes the ServiceError through and returns Unit.
 */
public final class FailureCallback extends LambdaBase implements Invocable {

    public final Invocable<ServiceError, Unit> onFailure;

    @Override
    public Object invoke(Object obj) {
        ServiceError serviceError = (ServiceError) obj;
        Intrinsics.checkNotNullParameter(serviceError, "it");
        this.onFailure.invoke(serviceError);
        return Unit.INSTANCE;
    }

    public FailureCallback(Invocable<? super ServiceError, Unit> invocable) {
        // Declares that the wrapped function takes one argument.
        super(1);
        this.onFailure = (Invocable<ServiceError, Unit>) invocable;
    }
}
