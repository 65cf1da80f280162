package unnamed;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChannelReceiver<T> {
    void cancel(@Nullable CancellationException cancellationException);

    /**
     * Declared as a nullable Object, so callers must check what comes back.
     */
    @Nullable
    Object receiveResult(@NotNull Continuation2<? super ChannelResult<? extends T>> continuation);
}
