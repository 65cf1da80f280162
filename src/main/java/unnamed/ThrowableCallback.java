package unnamed;

import org.jetbrains.annotations.Nullable;

public abstract class ThrowableCallback implements Invocable<Throwable, VoidResult> {
    /**
     * Implementations must accept a null throwable.
     */
    public abstract void handleError(@Nullable Throwable t);
}
