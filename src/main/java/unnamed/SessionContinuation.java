/*
 * Task continuation that, on success, removes the persisted report for the session id in the task
 * result and returns true; on failure it leaves the persisted reports alone and returns false.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class SessionContinuation implements Continuation {
    public final ReportSessionManager owner;

    @Override
    public Object then(Task task) {
        ReportSessionManager manager = owner;
        boolean sent;
        if (task.isSuccessful()) {
            // The cast expects a ReportWithSessionId result; any other result type throws
            // ClassCastException.
            String sessionId = ((ReportWithSessionId) task.getResult()).sessionId;
            manager.reportPersistence.removeReport(sessionId);
            sent = true;
        } else {
            task.getException();
            sent = false;
        }
        // The boolean is autoboxed, so then returns a Boolean object.
        return sent;
    }

    public SessionContinuation(ReportSessionManager owner) {
        this.owner = owner;
    }
}
