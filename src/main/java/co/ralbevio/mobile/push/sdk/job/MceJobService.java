/*
 * scheduleForLater hands a job to the system JobScheduler, with only the class name and registry
 * id in its extras. onStartJob checks that id against MceJobRegistry and runs accepted jobs one at
 * a time on a single background thread. run builds the job by reflection from its no-argument
 * constructor and passes it the parameters kept in the registry. Afterwards it reschedules a
 * repeating job, cancels a one-time job that succeeded, or gives a failed one-time job a new id
 * and schedules it after its current backoff.
 */
package co.ralbevio.mobile.push.sdk.job;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK jobs registered in MceJobRegistry through the system job scheduler. A run whose id
 * is no longer the registered one (cancelled, restarted, or already running) is dropped. After a
 * run, a repeating job is scheduled again after its interval, and a failed one-time job after the
 * next step of its backoff plan; a successful one-time job is removed from the registry.
 */
public class MceJobService extends JobService implements SdkTags {
    public static final String TAG = "MceJobService";
    public static final String KEY_JOB_CLASS = "jobClass";
    public static final String KEY_JOB_ID = "jobId";

    /**
     * A single thread means jobs run one after another, so a long job delays the ones behind it.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void scheduleForNow(Context context, Class jobClass, Object parameters, String jobId) {
        scheduleForLater(context, jobClass, parameters, 0, jobId);
    }

    /** The parameters stay in the registry entry; the scheduled job carries class name and id. */
    public static void scheduleForLater(Context context, Class jobClass, Object parameters, long delay, String jobId) {
        PersistableBundle extras = new PersistableBundle();
        extras.putString(KEY_JOB_CLASS, jobClass.getName());
        extras.putString(KEY_JOB_ID, jobId);
        // The system job id comes from the hash of the class name. Scheduling the same class again
        // therefore replaces its pending job, and two classes whose names hash alike would replace
        // each other. A negative delay is clamped to 0.
        JobInfo info = new JobInfo.Builder(jobClass.getName().hashCode(), new ComponentName(context, MceJobService.class))
                .setMinimumLatency(Math.max(0, delay))
                .setExtras(extras)
                .build();
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The scheduler's result is only logged; a refused schedule is not retried here.
        int result = scheduler.schedule(info);
        Logger.d(TAG, "Scheduled " + jobClass.getName() + " (" + jobId + ") in " + delay + " ms: " + result, LogCat.TASK);
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        final String className = params.getExtras().getString(KEY_JOB_CLASS);
        final String jobId = params.getExtras().getString(KEY_JOB_ID);
        final Context context = getApplicationContext();
        final MceJobRegistry registry = MceJobRegistry.getInstance(context);
        // A run is dropped if the registry is missing, either extra is missing, the id is no
        // longer the registered one, or the registry reports a duplicate. Returning false tells
        // the system no work is pending.
        if (registry == null || className == null || jobId == null
                || !jobId.equals(registry.getJobId(className)) || registry.isDuplicate(context, jobId)) {
            Logger.d(TAG, "Dropping stale job " + className + " (" + jobId + ")", LogCat.TASK);
            return false;
        }
        // The start is marked before the task is queued. The finally block marks the finish even
        // when run throws, and jobFinished uses false because run handles any retry itself.
        registry.jobStarted(jobId);
        EXECUTOR.execute(() -> {
            try {
                run(context, registry, className, jobId);
            } finally {
                registry.jobFinished(jobId);
                jobFinished(params, false);
            }
        });
        // Returning true tells the system the work goes on on another thread until jobFinished is
        // called.
        return true;
    }

    static void run(Context context, MceJobRegistry registry, String className, String jobId) {
        try {
            Class jobClass = Class.forName(className);
            // A class without an accessible no-argument constructor throws here. The catch below
            // logs the error and nothing is rescheduled.
            Object job = jobClass.getDeclaredConstructor().newInstance();
            Object parameters = registry.getParameters(className);
            // The repeating job's own result is ignored. The job is cancelled and then scheduled
            // again after its interval, with force false.
            if (job instanceof MceSdkRepeatingJob) {
                ((MceSdkRepeatingJob) job).runJob(context, parameters);
                MceJobManager.cancel(context, jobClass);
                MceJobManager.scheduleRepeatingJob(context, (MceSdkRepeatingJob) job, parameters, false);
            } else if (((MceSdkOneTimeJob) job).runJob(context, parameters)) {
                MceJobManager.cancel(context, jobClass);
            } else {
                // The backoff is raised before the current backoff is read, so the delay uses the
                // new step. The fresh id makes any earlier scheduled run fail the id check. If
                // replaceId returns false, nothing is scheduled. For a backoff of 30000, the job
                // reruns at least 30000 ms later, and its scheduled time is now + 30000 +
                // EXPIRE_DELAY.
                MceJobManager.increaseBackoff(context, jobClass);
                long delay = Math.max(0, registry.getCurrentBackoff(className));
                String newId = UUID.randomUUID().toString();
                if (registry.replaceId(context, className, newId)) {
                    registry.setScheduledTime(context, className, System.currentTimeMillis() + delay + MceJobManager.EXPIRE_DELAY);
                    scheduleForLater(context, jobClass, parameters, delay, newId);
                }
            }
        } catch (Throwable t) {
            // Catching Throwable keeps any job failure from escaping the executor thread.
            // onStartJob's finally block still runs afterwards.
            Logger.e(TAG, "Job " + className + " failed", t, LogCat.TASK);
        }
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the system not to reschedule a stopped job. A task already on the
        // executor is not interrupted by this method.
        return false;
    }
}
