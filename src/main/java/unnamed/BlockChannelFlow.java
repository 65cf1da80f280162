/*
 * Adapts a two-argument block into a ChannelFlow. Collecting runs the block with the collector and
 * continuation, and fusing with new context, capacity or overflow settings builds a fresh instance
 * that keeps the same block.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class BlockChannelFlow<T> extends ChannelFlow<T> {
    @NotNull
    public final BiFunction<ElementSequence<? super T>, Continuation<? super Unit>, Object> block;

    public BlockChannelFlow(@NotNull BiFunction<? super ElementSequence<? super T>, ? super Continuation<? super Unit>, ? extends Object> block,
                            @NotNull CoroutineContextNode context, int capacity,
                            @NotNull BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        // The cast through the raw type only narrows the wildcard-typed parameter to the field's
        // declared type, and the same block object is stored.
        this.block = (BiFunction<ElementSequence<? super T>, Continuation<? super Unit>, Object>) (BiFunction) block;
    }

    @Override
    @Nullable
    public Object collectImpl(@NotNull ElementSequence<? super T> collector, @NotNull Continuation<? super Unit> $completion) {
        Object result = this.block.invoke(collector, $completion);
        // The suspension marker is passed back unchanged so the caller knows the block suspended
        // and will finish later; any other return value becomes Unit.
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : (Object)Unit.INSTANCE;
    }

    @Override
    @NotNull
    public ChannelFlow<T> fuseWith(@NotNull CoroutineContextNode context, int capacity,
                                   @NotNull BufferOverflow onBufferOverflow) {
        // Only the buffering settings change; collection still runs this same block.
        return new BlockChannelFlow<>(this.block, context, capacity, onBufferOverflow);
    }

    @Override
    @NotNull
    public String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }
}
