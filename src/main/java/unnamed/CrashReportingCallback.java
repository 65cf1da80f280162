/*
 * Handles extra callbacks from a Custom Tabs session. For the quality-enforcement crash callback
 * that carries a crash reason, it answers with success and then rethrows that reason as a
 * RuntimeException on the main thread.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsCallback;

public class CrashReportingCallback extends CustomTabsCallback {
    public interface CrashReporter {
        void report(String trace);
    }

    public static final String TAG = "TwaQualityEnforcement";

    public final CrashReporter mDelegate;

    public CrashReportingCallback() {
        super();

        // The throw is posted to the main looper, so it surfaces there as an uncaught exception
        // instead of inside the thread that delivered the callback.
        mDelegate = (trace) -> {
            new Handler(Looper.getMainLooper()).post(() -> {
                throw new RuntimeException(trace);
            });
        };
    }

    @Nullable
    @Override
    public Bundle extraCallbackWithResult(@NonNull String callbackName, @Nullable Bundle args) {
        String crashReason = args != null ? args.getString("crash_reason") : null;
        // Missing args or a missing reason yield Bundle.EMPTY. A reason sent with any other
        // callback name yields an empty new bundle.
        if (crashReason == null) return Bundle.EMPTY;
        Bundle result = new Bundle();
        if (callbackName.equals("quality_enforcement.crash")) {
            result.putBoolean("success", true);
            mDelegate.report(crashReason);
        }

        return result;
    }
}
