/*
 * Reports a scan's non-null result or an unrecoverable error.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ScanningListener {
    void onScanningDone(@NonNull StageResult result);

    void onUnrecoverableError(@NonNull Throwable error);
}
