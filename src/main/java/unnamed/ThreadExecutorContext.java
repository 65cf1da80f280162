/*
 * Thread context bound to the one Thread given at construction, which getThread returns on every
 * call.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ThreadExecutorContext extends ThreadContextBase {
    @NotNull
    public final Thread thread;

    public ThreadExecutorContext(@NotNull Thread thread) {
        this.thread = thread;
    }

    @Override
    @NotNull
    public Thread getThread() {
        return this.thread;
    }
    
}
