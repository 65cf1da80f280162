/*
 * Persists job state in Preferences as two JSON maps. The first maps each job class name to an
 * entry holding its id, backoff array, backoff index, scheduled time with a printable copy, and
 * serialized parameters. The second maps retired job ids to the time each was retired. A single
 * process-wide INSTANCE loads both maps lazily through getInstance, then serves them from memory,
 * and each mutating method writes the changed map back at once. Public instance methods
 * synchronize on the instance, and most report failure as false, -1 or null instead of throwing.
 * isDuplicate combines the retired ids with the in-memory LIVE_JOBS set to decide whether an
 * incoming job id should be rejected.
 */
package co.ralbevio.mobile.push.sdk.job;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.property.PropertyContainerJsonTemplate;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import unnamed.JsonArray;
import unnamed.WrappedException2;
import unnamed.JsonObject;

public class MceJobRegistry implements SdkTags
{
    public static final String TAG = "MceJobRegistry";
    public static final String REGISTRY_ENTRY_KEY = "mceJobRegistry";
    public static final String CLEARED_IDS_REGISTRY_ENTRY_KEY = "clearedIdsRegistry";
    public static final String EARLIEST_CLEAR_TIME_KEY = "earliest";
    /**
     * Equals 86400000 ms. A retired id stays blocked for at least this long.
     */
    public static final long CLEARED_ID_EXPIRED_TIME = 24 * 60 * 60 * 1000; // 24 hours in ms

    public static final String KEY_ID = "id";
    public static final String KEY_BACKOFF = "backoff";
    public static final String KEY_BACKOFF_INDEX = "backoffIndex";
    public static final String KEY_SCHEDULED_TIME = "scheduledTime";
    public static final String KEY_SCHEDULED_TIME_TEXT = "scheduledTimeText";
    public static final String KEY_PARAMETERS = "parameters";

    /**
     * Created eagerly. Its maps stay unloaded until the first getInstance call.
     */
    public final static MceJobRegistry INSTANCE = new MceJobRegistry();
    /**
     * Static and never persisted, so it is empty again whenever the process restarts.
     */
    public final static Set<String> LIVE_JOBS = new HashSet<>();

    /**
     * Null until setRegistry loads it and again after clear. Most methods check for null before
     * touching it.
     */
    public JsonObject registry;
    /**
     * Keys are retired ids mapped to retirement time in ms, plus the EARLIEST_CLEAR_TIME_KEY
     * marker.
     */
    public JsonObject clearedIdsRegistry;

    private synchronized void saveRegistry(Context context)
            throws WrappedException2
    {
        Logger.d(TAG, "Saving registry: " + registry, LogCat.TASK);
        Preferences.setString(context, REGISTRY_ENTRY_KEY, registry.toString());
    }

    private synchronized void saveClearedIdsRegistry(Context context)
            throws WrappedException2
    {
        Preferences.setString(context, CLEARED_IDS_REGISTRY_ENTRY_KEY, clearedIdsRegistry.toString());
    }

    /**
     * Loads both maps together, and only while the job map is null, so later calls reuse memory. A
     * missing stored value becomes "{}", which gives empty maps on first run.
     */
    private synchronized void setRegistry(Context context)
            throws WrappedException2
    {
        if (registry == null)
        {
            registry = new JsonObject(Preferences.getString(context, REGISTRY_ENTRY_KEY, "{}"));
            clearedIdsRegistry = new JsonObject(Preferences.getString(context, CLEARED_IDS_REGISTRY_ENTRY_KEY, "{}"));
        }
    }

    /**
     * The earliest timestamp lives in the same map as the ids. Once it is 24 hours old,
     * isDuplicate's pruning moves it to the earliest surviving id, or removes it when none
     * survives, and the next retired id then sets it again.
     */
    private synchronized void addClearedId(Context context, String id)
            throws WrappedException2
    {
        long currentTime = System.currentTimeMillis();
        // An absent marker reads as 0, so the first id retired after a prune that left no
        // survivors sets the marker again.
        if (clearedIdsRegistry.optLong(EARLIEST_CLEAR_TIME_KEY, 0) == 0)
        {
            clearedIdsRegistry.put(EARLIEST_CLEAR_TIME_KEY, currentTime);
        }
        // add this ID to cleared ids registry, we wouldn't accept this ID for 24 hours
        clearedIdsRegistry.put(id, currentTime);
        saveClearedIdsRegistry(context);
    }

    /**
     * If the class has no entry, getJsonObject throws and the method returns false, so restart
     * schedules nothing. The new id is saved before the old one is retired.
     */
    public synchronized boolean replaceId(Context context, String jobClass, String id)
    {
        if (registry == null)
        {
            return false;
        }

        try
        {
            JsonObject entry = registry.getJsonObject(jobClass);
            String previousState = entry.toString();

            // keep the old id
            String oldId = entry.getString(KEY_ID);

            // replace the id
            entry.put(KEY_ID, id);

            Logger.d(TAG, "Replacing id. Updated entry for " + jobClass + ": " + entry + " from " + previousState,
                    LogCat.TASK);
            saveRegistry(context);

            addClearedId(context, oldId);

            return true;
        }
        catch (WrappedException2 e)
        {
            Logger.e(TAG, "Failed to replace entry id", e, LogCat.TASK);
            return false;
        }
    }

    /**
     * Resets only the job map. Setting it to null makes the next getInstance reload both maps, and
     * the cleared-ids map is left in storage.
     */
    public synchronized boolean clear(Context context)
    {
        Preferences.setString(context, REGISTRY_ENTRY_KEY, "{}");
        registry = null;
        return true;
    }

    /**
     * Returns false when the class has no entry. Otherwise the entry is removed and saved first,
     * then its id is retired.
     */
    public synchronized boolean clearEntry(Context context, String jobClass)
    {
        if (registry == null)
        {
            return false;
        }

        try
        {
            JsonObject entry = registry.optJsonObject(jobClass);
            if (entry == null)
            {
                return false;
            }

            String id = entry.getString(KEY_ID);

            // remove the registered job
            registry.map.remove(jobClass);
            Logger.d(TAG, "Removed registry entry " + jobClass, LogCat.TASK);
            saveRegistry(context);

            addClearedId(context, id);

            return true;
        }
        catch (WrappedException2 e)
        {
            Logger.e(TAG, "Failed to clear entry " + jobClass, e, LogCat.TASK);
            return false;
        }
    }

    /**
     * Any exception while loading, such as stored text that is not valid JSON, is logged and turns
     * into null. That is why every caller in MceJobManager checks for null.
     */
    public static MceJobRegistry getInstance(Context context)
    {
        try
        {
            INSTANCE.setRegistry(context);
            return INSTANCE;
        }
        catch (Exception e)
        {
            Logger.e(TAG, "Failed to load job registry", e, LogCat.TASK);
            return null;
        }
    }

    /**
     * Strictly earlier than now counts as expired, and entries with a scheduled time of 0 or less
     * are skipped. One entry without a scheduled time makes the whole call return null.
     */
    public synchronized List<String> getExpiredJobs()
    {
        if (registry == null)
        {
            return null;
        }

        long currentEpoch = System.currentTimeMillis();
        Logger.d(TAG, "Checking expired jobs");

        try
        {
            LinkedList<String> result = new LinkedList<>();

            Iterator<String> itr = registry.keys();
            while (itr.hasNext())
            {
                String key = itr.next();
                JsonObject entry = registry.getJsonObject(key);
                long scheduledTime = entry.getLong(KEY_SCHEDULED_TIME);
                if (scheduledTime > 0 && scheduledTime < currentEpoch)
                {
                    Logger.d(TAG,
                            "Found expired job " + key + " (" + Iso8601.toPrintableString(new Date(scheduledTime)),
                            LogCat.TASK);
                    result.add(key);
                }
            }
            return result;
        }
        catch (WrappedException2 e)
        {
            Logger.e(TAG, "Failed to find expired jobs", e, LogCat.TASK);
            return null;
        }
    }


    /**
     * Returns -1 when there is no map or no entry, or when the index is negative, which is how
     * repeating jobs are stored. Returns 0 when the entry has no backoff array. Otherwise it
     * returns the array element at the index; for the array [5000, 30000] with index 1 the result
     * is 30000.
     */
    public synchronized long getCurrentBackoff(String jobClass)
    {
        if (registry == null)
        {
            return -1;
        }

        try
        {
            JsonObject entry = registry.optJsonObject(jobClass);
            if (entry == null)
            {
                return -1;
            }

            int currentBackoffIndex = entry.optInt(KEY_BACKOFF_INDEX, -1);
            if (currentBackoffIndex >= 0)
            {
                JsonArray backoffArray = entry.optJsonArray(KEY_BACKOFF);
                if (backoffArray == null)
                {
                    return 0;
                }

                return backoffArray.getLong(currentBackoffIndex);
            }
            else
            {
                return -1;
            }
        }
        catch (WrappedException2 e)
        {
            Logger.d(TAG, "Failed to get job entry backoff", e, LogCat.TASK);
            return -1;
        }
    }

    /**
     * Returns null both when the class is unregistered and when its entry lacks an id.
     * MceJobManager reads null as "free to schedule".
     */
    public synchronized String getJobId(String jobClass)
    {
        try
        {
            if (registry == null)
            {
                return null;
            }

            JsonObject entry = registry.optJsonObject(jobClass);
            if (entry != null)
            {
                return entry.getString(KEY_ID);
            }
            else
            {
                return null;
            }
        }
        catch (WrappedException2 e)
        {
            Logger.e(TAG, "Failed to get job entry id", e, LogCat.TASK);
            return null;
        }
    }

    /**
     * Parameters are stored as a JSON string and rebuilt with PropertyContainerJsonTemplate. A
     * missing or empty string yields null.
     */
    public synchronized Object getParameters(String jobClass)
    {
        if (registry == null)
        {
            return null;
        }

        try
        {
            JsonObject entry = registry.optJsonObject(jobClass);
            if (entry != null)
            {
                String str = entry.optString(KEY_PARAMETERS, null);
                if (str == null || str.length() <= 0)
                {
                    return null;
                }
                else
                {
                    Logger.d(TAG, "Extracting parameters from registry: " + str, LogCat.TASK);
                    PropertyContainerJsonTemplate template = new PropertyContainerJsonTemplate();
                    Object result = template.fromJSON(new JsonObject(str));
                    Logger.d(TAG, "Parameters are " + result, LogCat.TASK);
                    return result;
                }
            }
            else
            {
                return null;
            }
        }
        catch (WrappedException2 e)
        {
            Logger.e(TAG, "Failed to get job entry parameters", e, LogCat.TASK);
            return null;
        }
    }

    /**
     * Updates the numeric and printable scheduled times together, so they stay in step in the
     * saved entry.
     */
    public synchronized boolean setScheduledTime(Context context, String jobClass, long scheduledTime)
    {
        if (registry == null)
        {
            return false;
        }

        try
        {
            JsonObject entry = registry.getJsonObject(jobClass);
            String previousState = entry.toString();

            entry.put(KEY_SCHEDULED_TIME, scheduledTime);
            entry.put(KEY_SCHEDULED_TIME_TEXT, Iso8601.toPrintableString(new Date(scheduledTime)));

            Logger.d(TAG, "Set scheduled time. Updated entry for " + jobClass + ": " + entry + " from " + previousState,
                    LogCat.TASK);
            saveRegistry(context);
            return true;
        }
        catch (WrappedException2 e)
        {
            Logger.e(TAG, "Failed to set scheduled time", e, LogCat.TASK);
            return false;
        }
    }

    /**
     * Builds the entry with createJobEntry and saves the whole map. Any serialization failure is
     * logged and reported as false.
     */
    public synchronized boolean addEntry(Context context, String jobClass, String id, long[] backoff,
            int backoffIndex, long scheduledTime, Object parameters)
    {
        if (registry == null)
        {
            return false;
        }

        try
        {
            JsonObject entry = createJobEntry(id, backoff, backoffIndex, scheduledTime, parameters);
            registry.put(jobClass, entry);
            saveRegistry(context);
            return true;
        }
        catch (WrappedException2 e)
        {
            Logger.e(TAG, "Failed to create job entry", e, LogCat.TASK);
            return false;
        }
    }

    /**
     * Advances the index only while it is below the last array position. With three steps, index 2
     * stays at 2 and nothing is saved. A repeating job's index of -1 with its empty array also
     * stays unchanged, and the method still returns true.
     */
    public synchronized boolean increaseBackoff(Context context, String jobClass)
    {
        if (registry == null)
        {
            return false;
        }

        try
        {
            JsonObject entry = registry.getJsonObject(jobClass);
            String previousState = entry.toString();

            int currentBackoffIndex = entry.getInt(KEY_BACKOFF_INDEX);

            if (currentBackoffIndex < entry.getJsonArray(KEY_BACKOFF).length() - 1)
            {
                entry.put(KEY_BACKOFF_INDEX, currentBackoffIndex + 1);
                Logger.d(TAG, "Increase backoff. Updated entry for " + jobClass + ": " + entry + " from "
                        + previousState, LogCat.TASK);
                saveRegistry(context);
            }
            return true;
        }
        catch (WrappedException2 e)
        {
            Logger.e(TAG, "Failed to increase job entry backoff", e, LogCat.TASK);
            return false;
        }
    }

    /**
     * A null backoff becomes an empty array, and null parameters leave out the parameters key.
     * Parameters are stored as a string rather than a nested object, which is the form
     * getParameters parses back.
     */
    public static JsonObject createJobEntry(String id, long[] backoff, int backoffIndex, long scheduledTime,
            Object parameters)
            throws WrappedException2
    {
        JsonObject jsonObject = new JsonObject();
        jsonObject.put(KEY_ID, id);

        JsonArray jsonBackoff = new JsonArray();
        if (backoff != null)
        {
            for (int i = 0; i < backoff.length; i++)
            {
                jsonBackoff.put(i, backoff[i]);
            }
        }
        jsonObject.put(KEY_BACKOFF, jsonBackoff);
        jsonObject.put(KEY_BACKOFF_INDEX, backoffIndex);
        jsonObject.put(KEY_SCHEDULED_TIME, scheduledTime);
        jsonObject.put(KEY_SCHEDULED_TIME_TEXT, Iso8601.toPrintableString(new Date(scheduledTime)));
        if (parameters != null)
        {
            PropertyContainerJsonTemplate template = new PropertyContainerJsonTemplate();
            JsonObject jsonParameters = template.toJSON(parameters);
            jsonObject.put(KEY_PARAMETERS, jsonParameters.toString());
        }

        return jsonObject;
    }

    /**
     * Pruning runs only once the earliest marker is at least 24 hours old. For example, with the
     * marker and one id retired at time T and another id retired at T+2h, a check at T+25h deletes
     * the T entries and makes T+2h the new marker.
     */
    public synchronized boolean isDuplicate(Context context, String id)
    {
        long earliest = clearedIdsRegistry.optLong(EARLIEST_CLEAR_TIME_KEY, 0);
        long currentTime = System.currentTimeMillis();

        Logger.d(TAG, "isDuplicated " + earliest + " , " + currentTime + " -> " + clearedIdsRegistry, LogCat.TASK);

        // if we are passed 24 hours from the earliest entry, we can delete all the keys that are passed 24 hours
        if (earliest > 0 && (currentTime - earliest) >= CLEARED_ID_EXPIRED_TIME)
        {
            Iterator<String> itr = clearedIdsRegistry.keys();
            LinkedList<String> toDelete = new LinkedList<>();
            long nextEarliest = 0;
            while (itr.hasNext())
            {
                String key = itr.next();
                // The marker key is scanned like any id, so a stale marker is deleted along with
                // stale ids.
                long expiration = clearedIdsRegistry.optLong(key);
                if (expiration > 0 && (currentTime - expiration) >= CLEARED_ID_EXPIRED_TIME)
                {
                    Logger.d(TAG, "Clearing id: " + key, LogCat.TASK);
                    toDelete.add(key);
                }
                else if (expiration > 0 && (nextEarliest == 0 || expiration < nextEarliest))
                {
                    nextEarliest = expiration;
                }
            }
            if (!toDelete.isEmpty())
            {
                for (String key : toDelete)
                {
                    clearedIdsRegistry.remove(key);
                }
                try
                {
                    // The marker is restored only when some id survives. Otherwise it stays absent
                    // until addClearedId sets it again.
                    if (nextEarliest > 0)
                    {
                        clearedIdsRegistry.put(EARLIEST_CLEAR_TIME_KEY, nextEarliest);
                    }
                    saveClearedIdsRegistry(context);
                }
                catch (WrappedException2 e)
                {
                    // ignored, the saved cleared ids keep some stale ids until a later save
                }
            }
        }

        // a job is duplicated if it has an ID which is in the cleared IDs registry or has an ID that is alive now
        Logger.d(TAG, "isDuplicated " + id + " final: " + clearedIdsRegistry + " , " + LIVE_JOBS, LogCat.TASK);
        // Checks for the presence of the key, not its time. An id stays blocked until a later
        // pruning pass removes it, even past 24 hours.
        return clearedIdsRegistry.map.containsKey(id) || LIVE_JOBS.contains(id);
    }

    /**
     * Paired with jobFinished. While an id sits between these two calls, isDuplicate reports it as
     * a duplicate.
     */
    public synchronized void jobStarted(String id)
    {
        LIVE_JOBS.add(id);
        Logger.d(TAG, "Live jobs after start " + id + ": " + LIVE_JOBS, LogCat.TASK);
    }

    public synchronized void jobFinished(String id)
    {
        LIVE_JOBS.remove(id);
        Logger.d(TAG, "Live jobs after finish " + id + ": " + LIVE_JOBS, LogCat.TASK);
    }
}
