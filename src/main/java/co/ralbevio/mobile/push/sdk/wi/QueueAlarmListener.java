package co.ralbevio.mobile.push.sdk.wi;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Map;

/**
 * An alarm listener that works through a persistent queue: each queued entry goes to
 * onQueueTrigger in order. A failure keeps the entry and schedules the next try after the
 * current back-off step; an emptied queue resets the back-off.
 */
public abstract class QueueAlarmListener extends WakefulAlarmListener {

    public QueueAlarmListener(String name) {
        super(name);
    }

    public abstract BackOff getBackoff(Context context);

    public abstract QueueManger getQueueManger(Context context);

    public abstract QueuedOperationResult onQueueTrigger(Context context, Map<String, String> params);

    /** Delay before the next run: the current back-off step, in milliseconds. */
    public long getSchedulingInterval(Context context) {
        return getBackoff(context).getCurrentBackOffInMillis();
    }

    @Override
    public void onWakefulTrigger(Context context, Map<String, String> extras) {
        BackOff backOff = getBackoff(context);
        if (getQueueManger(context).process(this::onQueueTrigger)) {
            backOff.reset();
        } else {
            Logger.d(getClass().getSimpleName(), "Queued task failed; retrying in " + backOff.getCurrentBackOffInMillis() + " ms", "Task");
            new AlarmScheduler(context).schedule(this, false);
            backOff.increase();
        }
    }

    public static class QueuedOperationResult {
        private final boolean success;
        private final HttpHelper.Response httpResponse;

        public QueuedOperationResult(boolean success) {
            this(success, null);
        }

        public QueuedOperationResult(boolean success, HttpHelper.Response httpResponse) {
            this.success = success;
            this.httpResponse = httpResponse;
        }

        public boolean isSuccess() {
            return success;
        }

        public HttpHelper.Response getHttpResponse() {
            return httpResponse;
        }
    }
}
