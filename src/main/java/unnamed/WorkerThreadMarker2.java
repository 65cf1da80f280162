/*
 * Empty marker interface whose annotation says that its use belongs on a worker thread.
 */
package unnamed;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface WorkerThreadMarker2 {
}
