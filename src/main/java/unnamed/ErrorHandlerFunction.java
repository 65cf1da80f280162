package unnamed;

public final class ErrorHandlerFunction extends LambdaBase implements Invocable {

    public final Invocable<Error, Unit> handler;

    /**
     * The unchecked cast only narrows the handler's input type, which it already accepts.
     */
    public ErrorHandlerFunction(Invocable<? super Error, Unit> handler) {
        super(1);
        //noinspection unchecked
        this.handler = (Invocable<Error,Unit>) handler;
    }

    @Override
    public Object invoke(Object o) {
        Error it = (Error) o;
        Intrinsics.g(it, "it");
        handler.invoke(it);
        // Always returns Unit, whatever the handler produced.
        return Unit.INSTANCE;
    }
}
