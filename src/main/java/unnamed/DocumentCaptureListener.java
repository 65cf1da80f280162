/*
 * Callback contract for a document capture session: start, each frame, percentage progress, finish
 * and final result.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface DocumentCaptureListener {

    void onStart();

    void onFrame(@NotNull CardAccount result);

    void onProgress(@NotNull CardAccount result, int percentageCaptured);

    void onFinish();

    void onResult(@NotNull CardAccount result);
}
