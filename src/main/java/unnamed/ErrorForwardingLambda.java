package unnamed;

/**
 * One-argument callback that passes a non-null ServiceError on to errorHandler and returns Unit.
 */
public final class ErrorForwardingLambda extends LambdaBase implements Invocable {

    public final Invocable<ServiceError, Unit> errorHandler;

    public ErrorForwardingLambda(Invocable<? super ServiceError, Unit> errorHandler) {
        super(1);
        // The raw cast lets a handler typed with a wildcard be stored as Invocable<ServiceError,
        // Unit>.
        this.errorHandler = (Invocable) errorHandler;
    }

    @Override
    public Object invoke(Object error) {
        ServiceError KTerror = (ServiceError) error;
        Intrinsics.checkNotNullParameter(KTerror, "error");
        Invocable<ServiceError, Unit> invocable = this.errorHandler;
        invocable.invoke(KTerror);
        return Unit.INSTANCE;
    }
}
