/*
 * Waits for the push module to become ready, then passes the task fixed at construction and the
 * ready module to ApplicationContext.setPushTokenFromTask.
 */
package unnamed;

import ar.bramevan.ApplicationContext;

import com.google.android.gms.tasks.Task;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

public final class PushReadyListener2 implements PushModuleReadyListener {
    public final Task task;

    public PushReadyListener2(Task task) {
        this.task = task;
    }

    @Override
    public final void ready(PushModuleInterface pmi) {
        ApplicationContext.setPushTokenFromTask(this.task, pmi);
    }
}
