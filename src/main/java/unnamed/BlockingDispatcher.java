/*
 * Sends each coroutine block to the coroutine scheduler of the shared default scheduler, tagged
 * with the blocking task context, so both dispatch paths queue work the same way apart from one
 * flag.
 */
package unnamed;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

public final class BlockingDispatcher extends ChildCancelledException {
    @NotNull
    public static final BlockingDispatcher INSTANCE = new BlockingDispatcher();

    @Override
    public void dispatch(@NotNull CoroutineContextNode context, @NotNull Runnable block) {
        DefaultScheduler scheduler = DefaultSchedulerHolder.INSTANCE;
        TaskContext taskContext = TaskContexts.BlockingContext;
        scheduler.coroutineScheduler.dispatch(block, taskContext, false);
    }

    @Override
    @InternalCoroutinesApi
    public void dispatchYield(@NotNull CoroutineContextNode context, @NotNull Runnable block) {
        DefaultScheduler scheduler = DefaultSchedulerHolder.INSTANCE;
        TaskContext taskContext = TaskContexts.BlockingContext;
        // Same call as in dispatch, except that the final flag is true.
        scheduler.coroutineScheduler.dispatch(block, taskContext, true);
    }
}
