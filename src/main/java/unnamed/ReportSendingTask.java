/*
 * Decides what happens to stored crash reports once the data collection choice is known. call
 * collects session files and native report directories into one list. If collection is not
 * approved, it deletes the report files, removes every listed report, clears the persisted
 * reports, completes unsentReportsHandled and returns a finished task. If approved, it completes
 * the explicit-approval signal and chains a ReportUploadContinuation onto pendingTask on the
 * background executor.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public class ReportSendingTask implements Callable<Task<Void>> {
    /**
     * This Boolean is unboxed in call, so a null value throws NullPointerException.
     */
    public final Boolean dataCollectionApproved;
    public final CrashController.ControllerContext reportingContext;

    public ReportSendingTask(CrashController.ControllerContext reportingContext, Boolean dataCollectionApproved) {

        this.reportingContext = reportingContext;
        this.dataCollectionApproved = dataCollectionApproved;
    }

    @Override
    public Task<Void> call() throws Exception {
        ReportFilesHolder reportManager = this.reportingContext.crashController.reportManager;
        File[] recordedSessions = ((CrashController.ReportFilesProvider) reportManager.reportFilesProvider).crashController.listSessionFiles();
        File[] nativeReportDirectories = ((CrashController.ReportFilesProvider) reportManager.reportFilesProvider).crashController.getNativeReportsDir().listFiles();
        List<NativeReport> reportFiles1;
        // listFiles returns null when the directory is missing or unreadable; the empty array lets
        // the loop below run zero times.
        if (nativeReportDirectories == null)
            nativeReportDirectories = new File[0];
        List<NativeReport> reportFiles = (reportFiles1 = new LinkedList<>());
        if (recordedSessions != null) {
            // Each session file becomes a JavaCrashReport with an empty map and each native
            // directory becomes a NativeReportDirectory, with the sessions listed first.
            for (File recordedSession : recordedSessions) {
                recordedSession.getPath();
                reportFiles1.add(new JavaCrashReport(recordedSession, Collections.emptyMap()));
            }
        }
        for (File nativeReportDirectory : nativeReportDirectories) {
            reportFiles1.add(new NativeReportDirectory(nativeReportDirectory));
        }
        reportFiles.isEmpty();
        // The cleanup also runs when no reports were found, and unsentReportsHandled is completed
        // with null either way.
        if (!this.dataCollectionApproved) {
            File[] reportsD = this.reportingContext.crashController.listFilesMatching(CrashController.REPORT_FILE_FILTER);
            for (File filePath : reportsD) {
                filePath.delete();
            }
            for (NativeReport nativeReport : reportFiles) {
                nativeReport.remove();
            }
            this.reportingContext.crashController.reportingCoordinator.reportPersistence.deleteAllReports();
            // trySetResult does nothing when the task is already complete, so a repeated run does
            // not throw here.
            this.reportingContext.crashController.unsentReportsHandled.trySetResult(null);
            return Tasks.forResult(null);
        }
        boolean dataCollectionApproved = this.dataCollectionApproved;
        DataCollectionArbiter dataCollectionArbiter = reportingContext.crashController.dataCollectionArbiter;
        if (dataCollectionArbiter == null) {
            throw null;
        }
        if (dataCollectionApproved) {
            dataCollectionArbiter.dataCollectionExplicitlyApproved.trySetResult(null);
            ExecutorService executorService = this.reportingContext.crashController.backgroundWorker.executorService;
            // The continuation receives the collected list, the choice and the same executor, and
            // onSuccessTask runs it only if pendingTask succeeds.
            return this.reportingContext.pendingTask.onSuccessTask(executorService, new ReportUploadContinuation(this, reportFiles, dataCollectionApproved, executorService));
        }
        throw new IllegalStateException("An invalid data collection token was used.");
    }
}
