/*
 * Callback for operations: the type annotation places every method on the main thread, except
 * onBackgroundResult, which is marked for a worker thread.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

@MainThread
public interface OperationCallback3 extends ScanningListener {
    @WorkerThread
    void onBackgroundResult(StageResult result);

    void cancel(@NonNull Operation operation);

    void present(@NonNull Operation operation, @NonNull Activity activity);
}
