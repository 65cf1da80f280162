/*
 * Wraps a collectable flow: collection is forwarded to it unchanged, buffering support is added,
 * and an optional child handle is kept.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

public final class FlowCollectorDelegate implements CollectableFlow, FlowCollectable, FlowMarker {
    @Nullable
    public final ChildHandle job;
    public final CollectableFlow delegate;

    public FlowCollectorDelegate(@NotNull CollectableFlow delegate, @Nullable ChildHandle job) {
        this.delegate = delegate;
        this.job = job;
    }

    @Override
    @Nullable
    public Object collect(@NotNull Emitter collector, @NotNull Continuation continuation) {
        return delegate.collect(collector, continuation);
    }

    @Override
    @NotNull
    public FlowCollectable withBuffer(@NotNull CoroutineContextNode context, int capacity, @NotNull BufferOverflow onBufferOverflow) {
        // Passes this whole object, not the delegate, to ChannelsKt.createChannel together with
        // the context, capacity and overflow policy.
        return ChannelsKt.createChannel(this, context, capacity, onBufferOverflow);
    }
}
