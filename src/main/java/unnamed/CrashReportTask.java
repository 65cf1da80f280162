/*
 * Records a crash on a background call and then, if data collection is enabled, chains the sending
 * of stored reports. call converts the timestamp to seconds and touches the crash marker file. It
 * then persists the event through the reporting coordinator and writes a session crash file. After
 * that it records the crash time, closes sessions, starts a new one and caps stored files across
 * three directories. When there is no current session it returns a completed task with a null
 * result and skips all of this.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public class CrashReportTask implements Callable {
    public final CrashController controller;
    public final Throwable exception;
    public final SettingsProvider settingsProvider;
    public final Thread thread;
    public final Date timestamp;

    public CrashReportTask(CrashController crashController, Date date, Throwable th, Thread thread2, SettingsProvider provider) {
        this.controller = crashController;
        this.timestamp = date;
        this.exception = th;
        this.thread = thread2;
        this.settingsProvider = provider;
    }

    @Override
    public Object call() throws Exception {
        long timestampSeconds = CrashController.toTimestamp(this.timestamp);
        String sessionId = this.controller.getCurrentSessionId();
        // Without an open session there is nothing to attach the crash to, so a completed task
        // with a null result is returned.
        if (sessionId == null) {
            return Tasks.forResult(null);
        }
        MarkerFile crashMarker = this.controller.crashMarker;
        if (crashMarker == null) {
            throw null;
        }
        try {
            // A failure to create the marker file is ignored, and the crash is still persisted
            // below.
            crashMarker.getMarkerFile().createNewFile();
        } catch (IOException unused) {
        }
        // Dashes are stripped from the session id for the persisted event, while the session crash
        // file below uses the id unchanged.
        this.controller.reportingCoordinator.persistEvent(this.exception, this.thread, sessionId.replaceAll("-", ""), "crash", timestampSeconds, true);
        CrashController crashController = this.controller;
        Thread thread2 = this.thread;
        Throwable th = this.exception;
        if (crashController == null) {
            throw null;
        }
        SessionFileOutputStream sessionFile = null;
        RequestBuilder output = null;
        try {
            // Any exception while writing the session crash file is swallowed. The finally block
            // flushes the builder before closing the stream so that buffered bytes reach the file.
            sessionFile = new SessionFileOutputStream(crashController.getFilesDir(), sessionId + "SessionCrash");
            output = RequestBuilder.newInstance(sessionFile);
            crashController.writeSessionEvent(output, thread2, th, timestampSeconds, "crash", true);
        } catch (Exception unused) {
        } finally {
            if (output != null) {
                try {
                    output.flush();
                } catch (IOException unused) {
                }
            }
            if (sessionFile != null) {
                try {
                    sessionFile.close();
                } catch (IOException unused) {
                }
            }
        }
        this.controller.markCrashTime(this.timestamp.getTime());
        SettingsData settings = ((SettingsController) this.settingsProvider).getSettings();
        // maxCustomExceptionEvents goes to closeSessions, while maxCompleteSessionsCount is the
        // total allowance shared by the three file caps below.
        int maxCustomExceptionEvents = settings.getSessionSettings().maxCustomExceptionEvents;
        int maxCompleteSessionsCount = settings.getSessionSettings().maxCompleteSessionsCount;
        this.controller.closeSessions(maxCustomExceptionEvents, false);
        // Sessions are closed before the new session is started, and the caps run afterwards.
        CrashController.startSession(this.controller);
        CrashController crashController2 = this.controller;
        // Cap the stored files, passing the remaining allowance from one directory to the next.
        int remaining = maxCompleteSessionsCount - FileCapUtils.capSessionCount(crashController2.getSessionsDir(), crashController2.getSessionArchiveDir(), maxCompleteSessionsCount, CrashController.SESSION_FILE_COMPARATOR);
        File otherFilesDir = crashController2.getOtherFilesDir();
        Comparator<File> comparator = CrashController.SESSION_FILE_COMPARATOR;
        // Example: with an allowance of 10, if capSessionCount returns 4 then 6 remain for the
        // other-files directory. If that directory then takes 2, the session files in the files
        // directory get 4.
        int remainingAfterOther = remaining - FileCapUtils.capFileCount(otherFilesDir, FileCapUtils.ALL_FILES_FILTER, remaining, comparator);
        FileCapUtils.capFileCount(crashController2.getFilesDir(), CrashController.SESSION_FILE_FILTER, remainingAfterOther, CrashController.SESSION_FILE_COMPARATOR);
        // With data collection disabled the crash stays on disk and no sending is scheduled.
        if (!this.controller.dataCollectionArbiter.isCollectionEnabled()) {
            return Tasks.forResult(null);
        }
        ExecutorService executorService = this.controller.backgroundWorker.executorService;
        // Sending waits for the app settings task. The continuation runs on the background
        // worker's executor, and the same executor is also passed into it.
        return ((SettingsController) this.settingsProvider).getAppSettingsTask().onSuccessTask(executorService, new ReportSendContinuation(this, executorService));
    }
}
