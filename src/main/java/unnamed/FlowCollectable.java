package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FlowCollectable<T> {

    @Nullable
    Object collect(@NotNull Emitter<? super T> $this$collect, @NotNull Continuation2<? super Unit> $completion);
}
