package co.ralbevio.mobile.push.sdk.task;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.job.MceJobManager;
import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;
import co.ralbevio.mobile.push.sdk.job.MceSdkRepeatingJob;

/**
 * Starts and cancels the SDK's background tasks (phone home, events, session tracking, location
 * sync) as jobs of MceJobManager.
 */
public class MceSdkTaskScheduler {

    public static boolean startRepeatingTask(Context context, MceSdkRepeatingJob task, Object parameters, boolean immediately) {
        return MceJobManager.scheduleRepeatingJob(context, task, parameters, immediately);
    }

    /** Not immediately: the first run waits the first delay of the task's backoff plan. */
    public static boolean startOneTimeTask(Context context, MceSdkOneTimeJob task, Object parameters, boolean immediately) {
        long[] plan = task.getBackoffPlan(context);
        if (immediately || plan == null || plan.length == 0) {
            return MceJobManager.scheduleOneTimeJob(context, task, parameters);
        }
        return MceJobManager.scheduleOneTimeJobForLater(context, task, parameters, plan[0]);
    }

    public static void cancel(Context context, Object task) {
        MceJobManager.cancel(context, task.getClass());
    }
}
