/*
 * Cancels a receiver with an optional cause, or suspends via a continuation until a ChannelResult
 * is received.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

public interface ChannelReceiver<T> {
    void cancel(@Nullable CancellationException cancellationException);

    @Nullable
    Object receiveResult(@NotNull Continuation<? super ChannelResult<? extends T>> continuation);
}
