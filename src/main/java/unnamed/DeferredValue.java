/*
 * Job handle that also carries a result of type T. awaitResult has the Kotlin suspend-function
 * shape: it takes a Continuation and returns Object.
 */
package unnamed;

import kotlinx.coroutines.ExperimentalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

public interface DeferredValue<T> extends JobHandle {

    @Nullable
    Object awaitResult(@NotNull Continuation<? super T> completion2);

    @ExperimentalCoroutinesApi
    T getCompletedValue();

}
