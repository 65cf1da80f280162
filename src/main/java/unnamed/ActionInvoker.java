package unnamed;

public final class ActionInvoker extends LambdaBase implements Invocable {

    public final ServiceError argument;

    public final Invocable<ServiceError, Unit> callback;

    public ActionInvoker(Invocable<? super ServiceError, Unit> invocable, ServiceError serviceError) {
        super(1);
        this.callback = (Invocable<ServiceError, Unit>) invocable;
        this.argument = serviceError;
    }

    /**
     * The passed ServiceError must be non-null but is otherwise ignored. The callback always gets
     * the error captured at construction.
     */
    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkArgumentNotNull((ServiceError) obj, "it");
        this.callback.invoke(this.argument);
        return Unit.INSTANCE;
    }
}
