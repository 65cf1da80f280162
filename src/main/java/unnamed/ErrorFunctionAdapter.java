package unnamed;

/**
 * Adapts a typed Error callback into an untyped one-argument function that always returns Unit.
 */
public final class ErrorFunctionAdapter extends LambdaBase implements Invocable {

    public final Invocable<Error, Unit> onError;

    public ErrorFunctionAdapter(Invocable<? super Error, Unit> invocable) {
        super(1);
        this.onError = (Invocable<Error, Unit>) invocable;
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not an Error fails here with ClassCastException.
        Error error = (Error) obj;
        Intrinsics.g(error, "it");
        this.onError.invoke(error);
        return Unit.INSTANCE;
    }
}
