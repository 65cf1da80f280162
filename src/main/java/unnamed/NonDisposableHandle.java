/*
 * Shared no-op handle: refresh does nothing, handleFailure returns false so no failure counts as
 * handled, and getParent returns null. The class holds no state, so the single INSTANCE can serve
 * every caller.
 */
package unnamed;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@InternalCoroutinesApi
public final class NonDisposableHandle implements Refreshable, JobParentHandle {
    @NotNull
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public void refresh() {
    }


    @Override
    public boolean handleFailure(@NotNull Throwable full) {
        return false;
    }

    @Override
    @Nullable
    public ChildHandle getParent() {
        return null;
    }

    @Override
    @NotNull
    public String toString() {
        return "NonDisposableHandle";
    }
}
