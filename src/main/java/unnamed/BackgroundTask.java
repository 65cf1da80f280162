/*
 * A single unit of work with no arguments or result, meant for worker threads.
 */
package unnamed;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface BackgroundTask {

  void run();

}
