/*
 * Schedules SDK jobs so that each job class has at most one registered run at a time. Each
 * scheduling call gets the shared MceJobRegistry and refuses when the job's class name already has
 * an id. Otherwise it stores an entry with a fresh random UUID and an expiry time, then passes the
 * class, parameters and id to MceJobService. The entry is written before the service call, so the
 * id is already on record when the job starts. validateJobs finds entries whose expiry has passed
 * and restarts each under a new id, while increaseBackoff and cancel update or drop the entry for
 * a class.
 */
package co.ralbevio.mobile.push.sdk.job;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

public class MceJobManager implements SdkTags
{

    public static final String TAG = "MceJobManager";

    // grace period added to a job's scheduled time before it counts as expired
    public static final long EXPIRE_DELAY = 2 * 60 * 1000;

    /**
     * Returns false when the registry could not load or the class already has an id, and true once
     * the job is handed to the service. The result of addEntry is not checked.
     */
    public static boolean scheduleOneTimeJob(Context context, MceSdkOneTimeJob job, Object parameters)
    {
        MceJobRegistry registry = MceJobRegistry.getInstance(context);
        if (registry == null)
        {
            Logger.e(TAG, "Fatal error: job registry was not loaded", LogCat.TASK);
            return false;
        }

        // Duplicates are judged by class name alone, so a second call with different parameters is
        // refused while the first entry exists.
        String existingJobId = registry.getJobId(job.getClass().getName());
        if (existingJobId != null)
        {
            Logger.d(TAG, "Job already exists for  " + job.getClass().getName() + " (" + existingJobId + ")",
                    LogCat.TASK);
            return false;
        }

        String jobId = UUID.randomUUID().toString();

        // Index 0 selects the first step of the job's backoff plan. The expiry is now + 120000 ms,
        // so validateJobs restarts the job if its entry is still present two minutes later.
        registry.addEntry(context, job.getClass().getName(), jobId, job.getBackoffPlan(context), 0,
                System.currentTimeMillis() + EXPIRE_DELAY, parameters);
        MceJobService.scheduleForNow(context, job.getClass(), parameters, jobId);
        return true;
    }

    /**
     * The expiry covers the delay plus the grace period. With a delay of 60000 ms the entry
     * expires at now + 180000 ms.
     */
    public static boolean scheduleOneTimeJobForLater(Context context, MceSdkOneTimeJob job, Object parameters,
            long delay)
    {
        Logger.d(TAG, "scheduleOneTimeJobForLater: " + job.getClass().getName() + ", " + delay, LogCat.TASK);
        MceJobRegistry registry = MceJobRegistry.getInstance(context);
        if (registry == null)
        {
            Logger.e(TAG, "Fatal error: job registry was not loaded", LogCat.TASK);
            return false;
        }

        String existingJobId = registry.getJobId(job.getClass().getName());
        if (existingJobId != null)
        {
            Logger.d(TAG, "Job already exists for  " + job.getClass().getName() + " (" + existingJobId + ")",
                    LogCat.TASK);
            return false;
        }

        String jobId = UUID.randomUUID().toString();

        registry.addEntry(context, job.getClass().getName(), jobId, job.getBackoffPlan(context), 0,
                System.currentTimeMillis() + delay + EXPIRE_DELAY, parameters);
        MceJobService.scheduleForLater(context, job.getClass(), parameters, delay, jobId);
        return true;
    }

    /**
     * Repeating jobs are stored with no backoff plan (an empty array) and backoff index -1.
     */
    public static boolean scheduleRepeatingJob(Context context, MceSdkRepeatingJob job, Object parameters,
            boolean immediately)
    {
        MceJobRegistry registry = MceJobRegistry.getInstance(context);
        if (registry == null)
        {
            Logger.e(TAG, "Fatal error: job registry was not loaded", LogCat.TASK);
            return false;
        }

        String existingJobId = registry.getJobId(job.getClass().getName());
        if (existingJobId != null)
        {
            Logger.d(TAG, "Job already exists for  " + job.getClass().getName() + " (" + existingJobId + ") with "
                    + job.getRepeatingInterval(context), LogCat.TASK);
            return false;
        }

        String jobId = UUID.randomUUID().toString();

        if (immediately)
        {
            // register the job before starting it
            registry.addEntry(context, job.getClass().getName(), jobId, null, -1,
                    System.currentTimeMillis() + EXPIRE_DELAY, parameters);
            MceJobService.scheduleForNow(context, job.getClass(), parameters, jobId);
        }
        else
        {
            // check if the service has backoff, use it if exist
            long backoff = registry.getCurrentBackoff(job.getClass().getName());
            // A negative value means the registry has no usable backoff for this class, so the
            // job's own repeating interval is used instead.
            if (backoff < 0)
            {
                backoff = job.getRepeatingInterval(context);
            }
            // Sets a floor of 30 seconds. An interval of 10000 ms becomes 30000 ms, and the expiry
            // becomes now + 30000 + 120000 ms.
            backoff = Math.max(30000L, backoff);
            // register the job before scheduling it
            registry.addEntry(context, job.getClass().getName(), jobId, null, -1,
                    System.currentTimeMillis() + backoff + EXPIRE_DELAY, parameters);
            MceJobService.scheduleForLater(context, job.getClass(), parameters, backoff, jobId);
        }

        return true;
    }

    /**
     * Swaps the stored id for a new UUID and retires the old id so isDuplicate rejects it. Only
     * when that swap succeeds does it push the expiry forward and schedule the job now. The
     * backoff index is left unchanged.
     */
    public static void restart(Context context, Class jobClass, Object parameters)
    {
        Logger.d(TAG, "Restarting job " + jobClass + " with parameters " + parameters, LogCat.TASK);
        MceJobRegistry registry = MceJobRegistry.getInstance(context);
        String newId = UUID.randomUUID().toString();
        if (registry.replaceId(context, jobClass.getName(), newId))
        {
            Logger.d(TAG, "ID replaced, scheduling job", LogCat.TASK);
            registry.setScheduledTime(context, jobClass.getName(), System.currentTimeMillis() + EXPIRE_DELAY);
            MceJobService.scheduleForNow(context, jobClass, parameters, newId);
        }
    }

    /**
     * Moves the class one step along its stored backoff plan. The registry stops at the last step.
     */
    public static void increaseBackoff(Context context, Class jobClass)
    {
        MceJobRegistry registry = MceJobRegistry.getInstance(context);
        if (registry == null)
        {
            Logger.e(TAG, "Fatal error: job registry was not loaded", LogCat.TASK);
            return;
        }

        registry.increaseBackoff(context, jobClass.getName());
    }

    /**
     * Removes the class's entry and retires its id, so a run still carrying that id is treated as
     * a duplicate for the next 24 hours.
     */
    public static void cancel(Context context, Class jobClass)
    {
        MceJobRegistry registry = MceJobRegistry.getInstance(context);
        if (registry == null)
        {
            Logger.e(TAG, "Fatal error: job registry was not loaded", LogCat.TASK);
            return;
        }

        registry.clearEntry(context, jobClass.getName());
    }

    /**
     * A job counts as expired when its stored scheduled time is positive and already past. Each
     * expired job is restarted with the parameters read back from its entry.
     */
    public static void validateJobs(Context context)
    {
        List<String> expired = MceJobRegistry.getInstance(context).getExpiredJobs();
        Logger.d(TAG, "Validating jobs. Expired are: " + expired.size() + " (" + expired + ")", LogCat.TASK);
        // Stored class names matching this pattern are rewritten to the co.ralbevio.mobile.push
        // prefix before Class.forName, so they load from this package tree.
        Pattern pattern = Pattern.compile("com\\.[^A-Za-hj-z\\W_]{1}[^A-Zac-z\\W_]{1}[^A-Za-ln-z\\W_]{1}\\.mce");

        for (String expiredJob : expired)
        {
            try
            {
                // Names that do not match the pattern pass through unchanged. Any exception, such
                // as an unknown class, is logged and the loop moves on to the next expired job.
                Class jobClass = Class.forName(pattern.matcher(expiredJob).replaceAll("co.ralbevio.mobile.push"));
                restart(context, jobClass, MceJobRegistry.getInstance(context).getParameters(expiredJob));
            }
            catch (Exception e)
            {
                Logger.e(TAG, "Failed to validate job " + expiredJob);
            }
        }
    }
}
