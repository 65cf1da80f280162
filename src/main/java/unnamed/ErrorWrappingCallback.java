/*
 * Single-argument Kotlin function that forwards a non-null InstallmentsRequest to the wrapped
 * callback, and a new Error otherwise.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorWrappingCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Function1<Object, Unit> callback;

    public ErrorWrappingCallback(Function1<Object, Unit> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Unit invoke(Object obj) {
        // The cast throws ClassCastException for any non-null argument that is not an
        // InstallmentsRequest; null passes through to the Error branch.
        InstallmentsRequest installmentRequest = (InstallmentsRequest) obj;
        if (installmentRequest != null) {
            this.callback.invoke(installmentRequest);
        } else {
            this.callback.invoke(new Error());
        }
        return Unit.INSTANCE;
    }
}
