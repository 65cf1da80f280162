package unnamed;

public final class ErrorConsumer extends LambdaBase implements Invocable {
    public final Invocable<Object, Unit> callback;

    @Override
    public Object invoke(Object value) {
        Error it = (Error) value;
        Intrinsics.checkNotNullParameter(it, "it");
        callback.invoke(it);
        return Unit.INSTANCE;
    }

    public ErrorConsumer(Invocable<Object, Unit> callback) {
        super(1);
        this.callback = callback;
    }
}
