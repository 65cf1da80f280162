package unnamed;

/**
 * Wraps a callback that takes an Error, so it can be used as a one-argument function.
 */
public final class ErrorCallbackFunction extends KotlinLambda implements KotlinFunction1 {
    public final KotlinFunction1<Error, KotlinUnit> callback;

    @Override
    public Object invoke(Object value) {
        // Any argument that is not an Error throws ClassCastException here.
        Error it = (Error) value;
        // Null is rejected before the wrapped callback is called.
        KotlinIntrinsics.checkNotNullParameter(it, "it");
        this.callback.invoke(it);
        return KotlinUnit.INSTANCE;
    }

    public ErrorCallbackFunction(KotlinFunction1<? super Error, KotlinUnit> callback) {
        super(1);
        this.callback = (KotlinFunction1<Error, KotlinUnit>) callback;
    }
}
