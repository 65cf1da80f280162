/*
 * Cancellation handler that ignores the cause and refreshes its handle, whether it is reached
 * through onCancel or called as a function.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

/**
 * Cancel handler that calls {@link Refreshable#refresh()} on its handle.
 */
public final class DisposeOnCancelHandler extends CancelHandler {
    @NotNull
    public final Refreshable handle;

    public DisposeOnCancelHandler(@NotNull Refreshable handle) {
        this.handle = handle;
    }

    @Override
    public void onCancel(@Nullable Throwable cause) {
        handle.refresh();
    }

    @Override
    public Object invoke(Object cause) {
        // Returns Unit so the handler can also serve as a Kotlin one-argument function; the cause
        // is not used.
        handle.refresh();
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public String toString() {
        return StringHelper.builder("DisposeOnCancel[").append(handle).append(']').toString();
    }
}
