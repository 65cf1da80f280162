package unnamed;

import androidx.annotation.MainThread;

/**
 * Listener notified on the main thread.
 */
public interface MainThreadListener {

    /**
     * Call only on the main thread, as the annotation requires.
     */
    @MainThread
    void notifyUpdated();
}
