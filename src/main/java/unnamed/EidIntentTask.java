package unnamed;

import android.content.Intent;

import androidx.annotation.MainThread;

/**
 * Logs the "evg-eid" extra of a resumed activity's intent as an event of the global context, then
 * removes the extra so the same intent is not logged twice.
 */
public class EidIntentTask extends SafetyUtil.SafeRunnable {
    public final DefaultGlobalContext globalContext;
    public final Intent intent;

    public EidIntentTask(DefaultGlobalContext globalContext, Intent intent) {
        this.globalContext = globalContext;
        this.intent = intent;
    }

    @Override
    @MainThread
    public void doRun() {
        SafetyUtil.assertMainThread();
        String eid = intent.getStringExtra("evg-eid");
        intent.removeExtra("evg-eid");
        if (ColorUtil.isNotEmpty(eid) && globalContext != null) {
            Logger6.log(3000, "Context", null, "Tracking eid from intent: ", eid);
            globalContext.trackAction("Email Clickthrough", eid);
        }
    }
}
