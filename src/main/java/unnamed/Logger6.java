/*
 * Filters log calls by priority against a shared threshold, which updateLogThreshold sets from
 * whether the host app is debuggable.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Logger6 {
    public static volatile int logThreshold = -1;

    public static void log(int priority, @NonNull String tag, @Nullable Throwable throwable, String... msg) {
        // && binds tighter than ||, so priorities under 1000 are always dropped, and higher ones
        // are dropped above the threshold unless equal to Integer.MAX_VALUE. With a threshold of
        // 2000, priority 1500 passes and 3000 is dropped; at -1 or 0, only Integer.MAX_VALUE
        // passes.
        if (priority < 1000 || priority > logThreshold && priority != Integer.MAX_VALUE) {
            return;
        }

        StringBuilder sb = new StringBuilder(" [" + tag + "] ");

        for (String aMsg : msg) {
            sb.append(aMsg);
        }

        if (priority == Integer.MAX_VALUE) {
            sb.toString();
        } else if (priority >= 4000) {
            sb.toString();
        } else if (priority >= 3000) {
            sb.toString();
        } else if (priority >= 2000) {
            sb.toString();
        } else if (priority >= 1000) {
            sb.toString();
        }
    }

    public static void updateLogThreshold(boolean forced) {
        // A forced call keeps a threshold already set to 0 or more; any other call recomputes it.
        if (forced && logThreshold >= 0) {
            return;
        }

        logThreshold = HostAppUtil.isDebuggable() ? 2000 : 0;
    }
}
