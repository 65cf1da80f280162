/*
 * At each of the three steps the dispatcher's current state is read again, and the completion task
 * goes to the dispatcher's executor with the three lists and the timeout unchanged.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

/**
 * Reports progress in three steps, then hands the lists over to the completion task
 * unless the state turned to 9, 7 or 6 in the meantime.
 */
public final class PollTask implements Runnable
{
    public final Config2 dispatcher;
    public final long timeoutMillis;
    public final List results;
    public final List changedValues;
    public final List discardedResults;

    @Override public final void run()
    {
        // Uses integer division. A 10000 ms timeout gives steps of 3333, so progress reads 3333,
        // 6666, then 9999. The min caps rounding at the timeout, and a timeout below 3 reports 0
        // each time.
        long step = timeoutMillis / 3L;
        long progress = 0L;
        for (int i = 0; i < 3; i++)
        {
            progress = Math.min(timeoutMillis, progress + step);
            dispatcher.updateState(2, 0, progress, timeoutMillis, null, null, null);
            SystemClock.sleep(Config2.stepDelayMillis);
            // The state is checked after each sleep, so a stop is noticed within one step delay
            // and the completion task is then never queued.
            int status = ((IntSample) dispatcher.currentState()).status;
            if (status == 9 || status == 7 || status == 6)
            {
                return;
            }
        }
        dispatcher.executor.execute(new DownloadCompletionTask(dispatcher, results, changedValues, discardedResults, timeoutMillis));
    }

    public PollTask(Config2 dispatcher, long timeoutMillis,
        List results, List changedValues, List discardedResults)
    {
        this.dispatcher = dispatcher;
        this.timeoutMillis = timeoutMillis;
        this.results = results;
        this.changedValues = changedValues;
        this.discardedResults = discardedResults;
    }
}
