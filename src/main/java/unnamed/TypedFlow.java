/*
 * Narrows FlowCollectable's collect to a typed emitter, in Kotlin's suspend calling form with a
 * trailing Continuation parameter.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

public interface TypedFlow<T> extends FlowCollectable<T> {

    /**
     * Collects given flow.
     */
    @Override
    @Nullable Object collect(@NotNull Emitter<? super T> collector, @NotNull Continuation<?> completion);
}
