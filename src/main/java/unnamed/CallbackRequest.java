/*
 * Deferred value built on BaseCallback: awaitResult and getCompletedValue forward to the base
 * class's awaitInternal and getCompletedInternal, and the constructor always passes true as the
 * superclass's second argument.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

public class CallbackRequest extends BaseCallback implements DeferredValue {
    public CallbackRequest(@NotNull ExecutionContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override // unnamed.DeferredValue
    @Nullable
    public Object awaitResult(@NotNull Continuation continuation) {
        return awaitInternal(continuation);
    }

    @Override // unnamed.DeferredValue
    public Object getCompletedValue() {
        return getCompletedInternal();
    }
}
