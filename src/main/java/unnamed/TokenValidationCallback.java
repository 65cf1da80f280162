package unnamed;

/**
 * Callback de validación de token: llama al failureCallback con error de SDK.
 */
public final class TokenValidationCallback extends LambdaBase implements Invocable {
    public final Invocable<ServiceError, Unit> failureCallback;

    @Override
    public Object invoke(Object o) {
        ServiceError it = (ServiceError) o;
        Invocable<ServiceError, Unit> failCallback;
        failCallback = this.failureCallback;
        // The original error is replaced by one tagged "sdk-token-validate" that keeps only its
        // safe message.
        failCallback.invoke(ServiceError.Companion.fromMessage(it.getSafeErrorMessage(), "sdk-token-validate"));
        return Unit.INSTANCE;
    }

    public TokenValidationCallback(Invocable<? super ServiceError, Unit> failureCallback) {
        super(1);
        // The unchecked cast lets a consumer of any supertype of ServiceError be stored.
        this.failureCallback = (Invocable<ServiceError, Unit>) failureCallback;
    }
}
