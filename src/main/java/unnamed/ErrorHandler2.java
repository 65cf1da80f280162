package unnamed;

public final class ErrorHandler2 extends LambdaBase implements Invocable {
    public final Invocable<Error, Unit> handler;

    @Override
    public Object invoke(Object param) {
        Error param2 = (Error)param;
        Intrinsics.g(param2, "it");
        handler.invoke(param2);
        return Unit.INSTANCE;
    }

    public ErrorHandler2(Invocable<? super Error, Unit> handler) {
        super(1);
        this.handler = (Invocable<Error, Unit>)handler;
    }
}
