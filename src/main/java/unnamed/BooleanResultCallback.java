/*
 * A single-method callback that receives a boolean result and is marked for use on a worker
 * thread.
 */
package unnamed;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface BooleanResultCallback {
    void onResult(boolean result);
}
