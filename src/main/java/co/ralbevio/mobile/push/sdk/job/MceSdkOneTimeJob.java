package co.ralbevio.mobile.push.sdk.job;

import android.content.Context;

/**
 * A job that runs until it succeeds: a failed run is tried again after the next delay of its
 * backoff plan (milliseconds; the last delay repeats). Implementations need a public no-argument
 * constructor, as MceJobService creates them by class name.
 */
public interface MceSdkOneTimeJob {
    long[] getBackoffPlan(Context context);

    /** Runs the job on a worker thread; returns true on success. */
    boolean runJob(Context context, Object parameters);
}
