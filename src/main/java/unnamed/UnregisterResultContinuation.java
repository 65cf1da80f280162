/*
 * A task continuation that checks the Boolean result of an unregister task. It throws ApiException
 * with the "listener already unregistered" status when the result is false, and returns null
 * otherwise.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class UnregisterResultContinuation implements Continuation {
    public UnregisterResultContinuation() {
    }

    @Override
    public final Object then(@NonNull Task unregisterListenerMethod) throws Exception {
        // getResult throws if the task failed. A null result would also fail when it is unboxed,
        // before the check is reached.
        if (!(Boolean) unregisterListenerMethod.getResult()) {
            throw new ApiException(new Status(13, "listener already unregistered"));
        }
        return null;
    }
}
