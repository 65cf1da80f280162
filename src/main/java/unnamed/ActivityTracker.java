/*
 * Keeps a static list of tracker entries, each a weak reference to an activity with its last
 * reported state. trackActivity adds an entry once per live activity, and updateState changes and
 * logs the state. getCurrentActivity picks the newest resumed entry. The ignore list must be set
 * before an activity is tracked, because setting it later removes no existing entries.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Melvalor's record of the host's activities as screens: one entry per tracked activity with its
 * visibility state (0 stopped, 1 started, 2 resumed). Activities of ignorable classes (from the
 * config) are not tracked. Main thread only.
 */
public class ActivityTracker {
    public static final List<ActivityTracker> activityScreens = new ArrayList<>();
    public static final List<String> ignorableClasses = new ArrayList<>();
    public static boolean tracking;

    @NonNull
    public final String name;
    @NonNull
    public final WeakReference<Activity> activityRef;
    /**
     * Starts at 0, so a new entry counts as stopped until updateState is called.
     */
    public int state;

    public ActivityTracker(@NonNull Activity activity) {
        this.name = activity.getClass().getName();
        this.activityRef = new WeakReference<>(activity);
    }

    @MainThread
    public static void trackActivity(@NonNull Activity activity) {
        // An activity already in the list, or one whose class name is ignored, is skipped, so each
        // live activity has at most one entry.
        if (ignorableClasses.contains(activity.getClass().getName()) || findScreen(activity, false) != null) {
            return;
        }
        activityScreens.add(new ActivityTracker(activity));
        // Screens of activities already gone are dropped with the next one.
        for (int i = activityScreens.size() - 1; i >= 0; i--) {
            // Walking backwards keeps the indexes valid while removing. The new entry survives,
            // because the caller still holds its activity during this call.
            if (activityScreens.get(i).activityRef.get() == null) {
                activityScreens.remove(i);
            }
        }
    }

    @Nullable
    public static ActivityTracker findScreen(@NonNull Activity activity, boolean logMissing) {
        for (ActivityTracker screen : activityScreens) {
            // Compared by identity, so a recreated activity, being a new instance, gets no match.
            if (screen.activityRef.get() == activity) {
                return screen;
            }
        }
        if (logMissing) {
            Logger6.log(4000, "Screen", null, "No screen for activity ", activity.getClass().getName());
        }
        return null;
    }

    /**
     * Logs only on an actual change: reporting 2 for an entry already at 2 writes nothing.
     */
    public void updateState(int newState, int flags) {
        if (state != newState) {
            Logger6.log(4000, "Screen", null, "[", name, "] state ", Integer.toString(newState));
            state = newState;
        }
    }

    /** The resumed tracked activity, or null when none is in front. */
    @Nullable
    public static Activity getCurrentActivity() {
        // Searches from the end, so when two entries are resumed, the one added later wins.
        for (int i = activityScreens.size() - 1; i >= 0; i--) {
            ActivityTracker screen = activityScreens.get(i);
            Activity activity = screen.activityRef.get();
            if (screen.state == 2 && activity != null) {
                return activity;
            }
        }
        return null;
    }

    public static void start() {
        tracking = true;
    }

    public static void stop() {
        tracking = false;
    }

    public static void setIgnorableClasses(@Nullable JsonArray classes) {
        // Clears first, so null leaves nothing ignored. Entries that are not strings are skipped;
        // for example, ["a.B", 5] yields only a.B.
        ignorableClasses.clear();
        if (classes == null) {
            return;
        }
        for (int i = 0; i < classes.length(); i++) {
            Object value = classes.opt(i);
            if (value instanceof String) {
                ignorableClasses.add((String) value);
            }
        }
    }
}
