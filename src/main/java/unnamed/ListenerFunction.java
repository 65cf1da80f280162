/*
 * Kotlin one-argument function that adapts a service error listener: invoke casts its argument to
 * ServiceError, checks it is non-null, passes it on and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListenerFunction extends Lambda implements Function1 {
    public final Function1<ServiceError, Unit> listener;

    public ListenerFunction(Function1<? super ServiceError, Unit> serviceErrorListener) {
        // Arity 1 tells the Lambda base how many parameters invoke takes.
        super(1);
        this.listener = (Function1<ServiceError, Unit>) serviceErrorListener;
    }

    @Override
    public Object invoke(Object p0) {
        ServiceError error = (ServiceError) p0;
        Intrinsics.checkNotNullParameter(error, "it");
        this.listener.invoke(error);
        return Unit.INSTANCE;
    }
}
