/*
 * Callable that writes one timestamped message to the crash controller's current log and always
 * returns null. The disabled check runs at call time, so a task queued earlier and run after
 * disabling writes nothing.
 */
package unnamed;

import java.util.concurrent.Callable;

public class DeferredLogWriter implements Callable {

    public final String message;
    public final long timestamp;
    public final CrashController crashController;

    public DeferredLogWriter(CrashController crashController, long timestamp, String message) {
        this.crashController = crashController;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public Object call() throws Exception {

        if (!crashController.isDisabled())
            crashController.logFileManager.currentLog.writeToLog(timestamp, message);

        return null;

    }

}
