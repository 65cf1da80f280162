/*
 * Receives a TransformedQuadrilateral result; the interface is annotated for worker-thread calls.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

@WorkerThread
public interface ResultCallback6 {

    void onResult(@NonNull TransformedQuadrilateral quad);
}
