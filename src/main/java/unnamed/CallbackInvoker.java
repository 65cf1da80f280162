/*
 * Zero-argument Kotlin function that, when invoked, passes the stored callback value to the
 * owner's callback function and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbackInvoker extends Lambda implements Function0 {
    public final MainThreadCameraErrorCallback owner;
    public final ServiceException2 callback;

    @Override
    public Object invoke() {
        owner.callback.invoke(callback);
        return Unit.INSTANCE;
    }

    public CallbackInvoker(MainThreadCameraErrorCallback owner, ServiceException2 callback) {
        // The 0 is the function's arity for Kotlin's Lambda base.
        super(0);
        this.owner = owner;
        this.callback = callback;
    }
}
