/*
 * Adapts a channel to the Emitter interface: emit passes each value and the caller's continuation
 * to the channel's send and turns the outcome into a coroutine result.
 */
package unnamed;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@InternalCoroutinesApi
public final class ChannelEmitter<T> implements Emitter<T> {
    @NotNull
    public final ElementIterable2<T> channel;

    public ChannelEmitter(@NotNull ElementIterable2<? super T> channel) {
        // The wildcard type is narrowed by an unchecked cast so the field can be typed to T.
        this.channel = (ElementIterable2<T>) channel;
    }

    @Override
    @Nullable
    public Object emit(T value, @NotNull Continuation<? super Unit> continuation) {
        Object result = this.channel.send(value, continuation);
        // A suspended send hands the marker upward so the caller suspends too; any other result is
        // replaced by Unit.
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
