/*
 * Returns null whether the task succeeded or failed, so later steps get no result either way; the
 * constructor keeps nothing from its parent.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class VoidTaskContinuation implements Continuation<Void, Object> {


    public VoidTaskContinuation(TaskOwner parent) {
    }

    @Override
    public Object then(@NonNull Task<Void> task) throws Exception {
        if (!task.isSuccessful()) {
            // The failure is not propagated
            task.getException();
        }
        return null;
    }
}
