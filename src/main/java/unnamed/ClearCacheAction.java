/*
 * Zero-argument Kotlin function object that, when invoked, passes its stored OrientationState to
 * the handler reached through the invoker's owner and then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearCacheAction extends Lambda implements Function0 {

    public final OrientationStateInvoker owner;
    public final OrientationState state;

    @Override
    public Object invoke() {
        owner.owner.getHandler().handle(state);
        return Unit.INSTANCE;
    }

    public ClearCacheAction(OrientationStateInvoker invoker, OrientationState orientationState) {
        // Arity zero matches Function0.
        super(0);
        owner = invoker;
        state = orientationState;
    }

}
