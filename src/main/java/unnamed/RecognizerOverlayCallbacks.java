/*
 * Callbacks a scanning overlay receives from a RecognizerRunnerView: detected points, scan
 * progress as an int, a request to create its overlay view, and a clear.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.blinkid.view.recognition.RecognizerRunnerView;

public interface RecognizerOverlayCallbacks {

    public abstract void onDisplayablePointsDetected(@NonNull DisplayablePointsDetection dpd);
    @Nullable
    public abstract View createOverlayView(@NonNull RecognizerRunnerView rrv, @NonNull RecognizerOverlayParams rop);
    public abstract void onScanProgress(int i);
    public abstract void clear();

    /**
     * No-op implementation for callers that need a non-null instance; its createOverlayView
     * returns null, so callers must handle having no overlay view.
     */
    public static final RecognizerOverlayCallbacks EMPTY = new RecognizerOverlayCallbacks() {
        @Override
        public void onDisplayablePointsDetected(@NonNull final DisplayablePointsDetection dpd) {}
        @Override
        @Nullable
        public View createOverlayView(@NonNull final RecognizerRunnerView rrv, @NonNull final RecognizerOverlayParams rop) {
            return null;
        }
        @Override
        public void onScanProgress(final int i) {}
        @Override
        public void clear() {}
    };
}
