/*
 * Adapts a coroutine dispatcher to java.util.concurrent.Executor by dispatching each runnable with
 * an empty coroutine context.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DispatcherExecutor implements Executor {
    /**
     * Has no initializer here, so it must be assigned before execute or toString is called,
     * because both dereference it.
     */
    @JvmField
    @NotNull
    public CoroutineDispatcher dispatcher;

    @Override
    public final void execute(@NotNull Runnable r) {
        this.dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, r);
    }

    @Override
    @NotNull
    public final String toString() {
        // Describes itself as the underlying dispatcher.
        return this.dispatcher.toString();
    }
}
