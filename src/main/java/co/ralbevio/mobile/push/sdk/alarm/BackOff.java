package co.ralbevio.mobile.push.sdk.alarm;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;

/**
 * Retry delays for a queue: each failure moves one step along getBackOffTimeInMin() (staying on
 * the last step), a success starts again from the first. The current step is kept in preferences
 * under getClassName(), so it survives a restart.
 */
public abstract class BackOff {
    public static final String STEP_KEY_PREFIX = "backOffStep.";

    protected final Context context;

    public BackOff(Context context) {
        this.context = context;
    }

    public abstract String getClassName();

    public abstract long[] getBackOffTimeInMin();

    /** The delay of the current step, in milliseconds. */
    public long getCurrentBackOffInMillis() {
        long[] steps = getBackOffTimeInMin();
        int step = Math.min(Preferences.getInt(context, STEP_KEY_PREFIX + getClassName(), 0), steps.length - 1);
        return steps[step] * 60L * 1000L;
    }

    public void increase() {
        int step = Preferences.getInt(context, STEP_KEY_PREFIX + getClassName(), 0);
        if (step < getBackOffTimeInMin().length - 1) {
            Preferences.setInt(context, STEP_KEY_PREFIX + getClassName(), step + 1);
        }
    }

    public void reset() {
        Preferences.setInt(context, STEP_KEY_PREFIX + getClassName(), 0);
    }

    /** The plan in milliseconds, as the job registry keeps it. */
    public long[] getBackOffTimeInMillis() {
        long[] steps = getBackOffTimeInMin();
        long[] millis = new long[steps.length];
        for (int i = 0; i < steps.length; i++) {
            millis[i] = steps[i] * 60L * 1000L;
        }
        return millis;
    }
}
