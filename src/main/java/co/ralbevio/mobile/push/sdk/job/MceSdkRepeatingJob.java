package co.ralbevio.mobile.push.sdk.job;

import android.content.Context;

/**
 * A job that runs again every getRepeatingInterval milliseconds (at least 30 seconds) until it is
 * cancelled. Implementations need a public no-argument constructor, as MceJobService creates them
 * by class name.
 */
public interface MceSdkRepeatingJob {
    long getRepeatingInterval(Context context);

    /** Runs the job on a worker thread; returns true on success. */
    boolean runJob(Context context, Object parameters);
}
