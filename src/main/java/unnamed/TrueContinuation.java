/*
 * Success continuation that ignores its Void input and returns an already completed Task holding
 * true. A chained task therefore resolves to true once the previous task succeeds.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class TrueContinuation implements SuccessContinuation<Void, Boolean> {

    public TrueContinuation(CrashReportsController controller) {
    }

    @Override
    @NonNull
    public Task<Boolean> then(@Nullable Void aVoid) throws Exception {
        return Tasks.forResult(true);
    }
}
