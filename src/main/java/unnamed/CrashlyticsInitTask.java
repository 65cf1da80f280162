/*
 * Starts the crash-reporting setup once it is called. It first makes sure the app is active, then
 * chains a settings step and a reports step on the given executor after data collection is
 * allowed. When runCrashHandler is true, it also submits a crash-handler task to that handler's
 * own executor. The method returns null right away while the chained work continues
 * asynchronously.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public class CrashlyticsInitTask implements Callable {
    public final CrashReportingCore crashlyticsCore;
    public final ExecutorService executor;
    public final ReportSettings settings;

    public final boolean runCrashHandler;
    public final CrashHandler crashHandler;

    public CrashlyticsInitTask(
            final CrashReportingCore crashlyticsCore,
            final ExecutorService executor,
            final ReportSettings settings,
            final boolean runCrashHandler,
            final CrashHandler crashHandler
    ) {
        this.crashlyticsCore = crashlyticsCore;
        this.executor = executor;
        this.settings = settings;
        this.runCrashHandler = runCrashHandler;
        this.crashHandler = crashHandler;
    }

    @Override
    public Object call() throws Exception {
        CoreApp app = crashlyticsCore.app;
        app.ensureActive();
        String applicationId = app.options.applicationId;
        // The chain is not awaited, so the reports step only starts after the settings step
        // succeeds.
        crashlyticsCore.dataCollectionArbiter.awaitDataCollection()
                .onSuccessTask(executor, new SettingsContinuation(crashlyticsCore, settings))
                .onSuccessTask(executor, new ReportsContinuation(crashlyticsCore, applicationId, settings, executor));

        if (runCrashHandler) {
            ExecutorHelper.execute(crashHandler.crashHandlerExecutor, new CrashHandlerTask(crashHandler, settings));
        }

        return null;
    }
}
