/*
 * Task continuation that ignores the finished Void task and always returns null, so the chained
 * task yields null.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class NullTaskContinuation implements Continuation<Void, Object> {

    public NullTaskContinuation(TaskExecutor3 taskExecutor3) {
    }

    @Override
    public Object then(@NonNull Task<Void> task) throws Exception {
        return null;
    }
}
