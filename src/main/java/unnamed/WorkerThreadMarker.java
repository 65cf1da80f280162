package unnamed;

import androidx.annotation.WorkerThread;

/**
 * A marker interface annotated with {@link WorkerThread}.
 *
 * @see WorkerThread
 */
@WorkerThread
public interface WorkerThreadMarker {

}
