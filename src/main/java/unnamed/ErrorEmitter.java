/*
 * An Emitter that ignores the emitted value and throws the stored throwable e instead, so even a
 * checked exception escapes without a throws clause.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ErrorEmitter implements Emitter<Object> {

    @NotNull
    @JvmField
    public Throwable e;

    @Override
    @Nullable
    public Object emit(@Nullable Object obj, @NotNull Continuation<? super Unit> continuation) {
        // Rethrows the stored throwable without declaring it.
        throw sneakyThrow(this.e);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
