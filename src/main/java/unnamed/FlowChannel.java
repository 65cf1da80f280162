/*
 * Declares a state handler that can be collected on a given coroutine context element and can
 * return a conflated channel of the same state type.
 */
package unnamed;

import kotlinx.coroutines.DelicateCoroutinesApi;
import kotlinx.coroutines.ExperimentalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

@ExperimentalCoroutinesApi
@DelicateCoroutinesApi
public interface FlowChannel<S> extends ScopedStateHandler<S> {
    @NotNull
    CoroutineContextNode collectOn(@NotNull CoroutineContextNode.ContextElement contextElement);

    @NotNull
    FlowChannel<S> conflate();
}
