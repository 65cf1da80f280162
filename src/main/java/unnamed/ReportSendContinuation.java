/*
 * Runs once app settings are available and starts crash report delivery. With null settings it
 * finishes at once with a null result. Otherwise it builds a settings-based report data capture,
 * writes the settings' organization id into each crash file found, and queues a send task per file
 * on the controller's background worker. The returned task completes when both the collected send
 * tasks and the coordinator's report sending finish.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.concurrent.Executor;

public class ReportSendContinuation implements SuccessContinuation<AppSettingsRequest, Void> {
    public final Executor executor;
    public final CrashReportTask reportManager;

    public ReportSendContinuation(CrashReportTask reportManager2, Executor executor2) {
        this.reportManager = reportManager2;
        this.executor = executor2;
    }

    @Override
    @NonNull
    public Task<Void> then(@Nullable AppSettingsRequest appSettings) throws Exception {
        if (appSettings == null) {
            return Tasks.forResult(null);
        }
        CrashController crashController = this.reportManager.crashController;
        Context context = crashController.context;
        CrashlyticsReportDataCapture reportDataCapture = ((SettingsControllerFactory) crashController.reportUploaderProvider).createSettingsController(appSettings);
        for (File crashRelatedFile : crashController.findCrashFiles()) {
            // The organization id is written into the file before the file is wrapped and queued
            // for sending.
            CrashController.writeOrganizationId(appSettings.organizationId, crashRelatedFile);
            TaskExecutor3 backgroundWorker = crashController.backgroundWorker;
            backgroundWorker.execute(new RunnableCallable(backgroundWorker, new CrashController.SendFileTask(context, new JavaCrashReport(crashRelatedFile, CrashController.SEND_AT_CRASHTIME_HEADER), reportDataCapture, true)));
        }
        return Tasks.whenAll(CrashController.collectSendTasks(this.reportManager.crashController),
                this.reportManager.crashController.reportingCoordinator.sendReports(this.executor, CrashReportScope.fromReport(appSettings)));
    }
}
