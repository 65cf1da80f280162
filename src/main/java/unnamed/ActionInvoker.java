/*
 * A one-argument Kotlin function object that null-checks the ServiceError it receives. It then
 * ignores that error and passes the ServiceError captured at construction to the wrapped callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActionInvoker extends Lambda implements Function1 {

    public final ServiceError argument;

    public final Function1<ServiceError, Unit> callback;

    public ActionInvoker(Function1<? super ServiceError, Unit> invocable, ServiceError serviceError) {
        super(1);
        this.callback = (Function1<ServiceError, Unit>) invocable;
        this.argument = serviceError;
    }

    @Override
    public Object invoke(Object passedError) {
        // Throws when the passed value is null, even though it is otherwise unused. A value of
        // another type fails at the cast before the check.
        Intrinsics.checkNotNullParameter((ServiceError) passedError, "it");
        this.callback.invoke(this.argument);
        return Unit.INSTANCE;
    }
}
