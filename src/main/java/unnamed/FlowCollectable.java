/*
 * Java view of a suspending collect: values of T go to the emitter, and the continuation resumes
 * the caller when collection ends.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FlowCollectable<T> {

    @Nullable
    Object collect(@NotNull Emitter<? super T> $this$collect, @NotNull Continuation<? super Unit> $completion);
}
