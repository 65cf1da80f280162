/*
 * When executed, the task builds a ConnectionResult with status code 16 and a null second argument
 * and passes it to the stored callbacks' onReportServiceBinding. The zabf argument is used only by
 * the ApiCallTask constructor.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zabf;
import com.google.android.gms.common.internal.BaseGmsClient;

import javax.annotation.concurrent.GuardedBy;

public final class ClientCallbackTask extends ApiCallTask {
    public final BaseGmsClient.ConnectionProgressReportCallbacks callbacks;

    public ClientCallbackTask(zabf doCallbackBody, BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        super(doCallbackBody);
        this.callbacks = callbacks;
    }

    @Override
    @GuardedBy("mLock")
    public final void execute() {
        callbacks.onReportServiceBinding(new ConnectionResult(16, null));
    }
}
