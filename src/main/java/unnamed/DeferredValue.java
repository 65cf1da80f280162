package unnamed;

import kotlinx.coroutines.ExperimentalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A job that also yields a value of type T.
 */
public interface DeferredValue<T> extends JobHandle {

    @Nullable
    Object awaitResult(@NotNull Continuation2<? super T> completion2);

    @ExperimentalCoroutinesApi
    T getCompletedValue();

}
