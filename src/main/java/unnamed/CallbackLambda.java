package unnamed;

/**
 * Wraps a ServiceError callback as an Invocable, rejecting a null argument and always returning
 * Unit.
 */
public final class CallbackLambda extends LambdaBase implements Invocable<ServiceError, Unit> {
    public final Invocable<ServiceError, Unit> callback;

    @SuppressWarnings("unchecked")
    public CallbackLambda(Invocable<? super ServiceError, Unit> callback) {
        super(1);
        // The cast holds because the callback accepts any supertype of ServiceError.
        this.callback = (Invocable<ServiceError, Unit>) callback;
    }

    @Override
    public Unit invoke(ServiceError it) {
        Intrinsics.checkNotNullParameter(it, "it");
        callback.invoke(it);
        return Unit.INSTANCE;
    }
}
