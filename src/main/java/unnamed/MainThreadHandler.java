package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the app's main thread.
 */
public final class MainThreadHandler {

    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadHandler() {
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
