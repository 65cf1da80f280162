/*
 * Passes a completed Task to the listener of a CancelableOnCompleteListener while holding that
 * listener's lock, so the null check and the call happen together; a null listener gets nothing.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class OnCompleteRunnable implements Runnable
{
    public final Task task;
    public final CancelableOnCompleteListener source;

    public OnCompleteRunnable(CancelableOnCompleteListener source, Task task)
    {
        this.source = source;
        this.task = task;
    }

    @Override
    public final void run()
    {
        synchronized(this.source.lock)
        {
            CancelableOnCompleteListener completeListener = this.source;
            if (completeListener.listener!=null)
                completeListener.listener.onComplete(this.task);
        }
    }
}
