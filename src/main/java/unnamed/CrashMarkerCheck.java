/*
 * Decides whether the previous run crashed, consuming the evidence as it checks. If a marker file
 * is present, it is deleted and the result is true; otherwise true comes only from removing native
 * data for the current session.
 */
package unnamed;

import java.util.concurrent.Callable;

public class CrashMarkerCheck implements Callable {
    public final CrashHandler owner;

    public CrashMarkerCheck(CrashHandler _owner) {
        this.owner = _owner;
    }


    @Override
    public Object call() throws Exception {
        CrashController controller = this.owner.controller;
        if (!controller.crashMarker.getMarkerFile().exists()) {
            String sessionId = controller.getCurrentSessionId();
            // A null session id short-circuits, so remove is never called without a session and
            // the result is false.
            if (sessionId == null || !controller.nativeComponent.remove(sessionId)) {
                return false;
            }
        } else {
            controller.crashMarker.getMarkerFile().delete();
        }
        return true;
    }


}
