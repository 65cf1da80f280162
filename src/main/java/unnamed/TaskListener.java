/*
 * Callbacks for a finished task and for a failure.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface TaskListener<TResult> {
    void onComplete(@NonNull Task task);

    void onFailure2();
}
