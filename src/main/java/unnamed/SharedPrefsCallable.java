/*
 * Defers opening the "google_sdk_flags" SharedPreferences until call() runs, using the stored
 * context with mode 0, which is MODE_PRIVATE.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Provide a lazy wrapper to the shared preferences.
 */
public final class SharedPrefsCallable implements Callable {

    public final Context context;

    public SharedPrefsCallable(Context applicationContext) {
        this.context = applicationContext;
    }

    @Override
    public final Object call() throws Exception {
        return context.getSharedPreferences("google_sdk_flags", 0);
    }
}
