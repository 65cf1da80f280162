/*
 * Error callback for a module-completed notification. It finishes the pending task, logs the error
 * code read from the bundle and, while retries remain, asks the download manager to send the
 * notification again with one retry fewer.
 */
package unnamed;

import android.os.Bundle;

public final class ModuleNotifyRetryCallback extends BaseChunkCallback {
    public final DownloadManager2 downloadManager;
    public final int retriesLeft;
    public final int sessionId;
    public final String moduleName;

    public ModuleNotifyRetryCallback(DownloadManager2 downloadManager, TaskCompleter taskCompleter, int sessionId, String moduleName, int retriesLeft) {
        super(downloadManager, taskCompleter);
        this.downloadManager = downloadManager;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.retriesLeft = retriesLeft;
    }

    @Override
    public final void onError2(Bundle bundle) {
        int errorCode;
        this.downloadManager.serviceManager.finishTask(this.taskCompleter);
        DownloadManager2.logger.log("onError(%d), retrying notifyModuleCompleted...", errorCode = bundle.getInt("error_code"));
        // With retriesLeft of 2, repeated errors resend at most twice more, passing 1 and then 0.
        // At 0 the error is only logged.
        if (this.retriesLeft > 0) {
            this.downloadManager.notifyModuleCompleted(this.sessionId, this.moduleName, this.retriesLeft - 1);
        }
    }
}
