package co.ralbevio.mobile.push.sdk.wi;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;

import java.util.Map;

/**
 * The job form of a {@link QueueAlarmListener}: one run works through the same queue; a failing
 * entry fails the run, and the job service retries along the back-off plan.
 */
public abstract class QueueJob implements MceSdkOneTimeJob {

    public abstract QueueAlarmListener.QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extras);

    public abstract QueueAlarmListener getListener();

    public abstract BackOff getBackoff(Context context);

    public abstract QueueManger getQueueManger(Context context);

    @Override
    public long[] getBackoffPlan(Context context) {
        return getBackoff(context).getBackOffTimeInMillis();
    }

    @Override
    public boolean runJob(Context context, Object parameters) {
        return getQueueManger(context).process(this::onQueueTrigger);
    }
}
