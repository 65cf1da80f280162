package unnamed;

import androidx.annotation.AnyThread;

/**
 * Interface callback for an operation with a boolean result.
 */
public interface OperationDoneCallback {
    /**
     * Called when the operation completes.
     * @param success Boolean result of the operation.
     */
    @AnyThread
    void onOperationDone(boolean success);
}
