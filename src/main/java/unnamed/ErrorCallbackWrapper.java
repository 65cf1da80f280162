package unnamed;

/**
 * Adapts a one-argument Error callback to Invocable and always returns Unit.
 */
public final class ErrorCallbackWrapper extends LambdaBase implements Invocable {

    public final Invocable<Error, Unit> callback;

    @Override
    public Object invoke(Object obj) {
        Error o = (Error) obj;
        // Rejects null before forwarding, naming the parameter "it".
        Intrinsics.checkNotNullParameter(o, "it");
        this.callback.invoke(o);
        return Unit.INSTANCE;
    }

    public ErrorCallbackWrapper(Invocable<? super Error, Unit> callback) {
        super(1);
        this.callback = (Invocable<Error, Unit>) callback;
    }
}
