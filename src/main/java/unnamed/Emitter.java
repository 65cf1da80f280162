/*
 * Receives flow values one at a time through a suspending emit call.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Emitter<T> {
    @Nullable
    Object emit(T t, @NotNull Continuation<? super Unit> continuation2);
}
