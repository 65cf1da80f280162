/*
 * Puts an OcrResultDotsView over a RecognizerRunnerView and forwards recognizer events to it.
 * createOverlayView must run first, because it creates the dots view that every other method uses.
 * It also sets dispatchOcrResult as the params' OCR result callback.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.blinkid.view.ocrResult.OcrResultDotsView;
import com.microblink.blinkid.view.recognition.RecognizerRunnerView;

public class OcrResultOverlay implements RecognizerOverlayCallbacks {

    public OcrResultDotsView dots;

    private void dispatchOcrResult(OcrResultWithText ocrResultWithText) {
        dots.c(ocrResultWithText);
    }

    @Override
    public void onDisplayablePointsDetected(@NonNull DisplayablePointsDetection displayablePointsDetection) {
        // Only detections whose IllIIIIllI equals DetectionType.OCR_RESULT reach the dots view;
        // any other detection is ignored.
        if (displayablePointsDetection.IllIIIIllI == DetectionType.OCR_RESULT) {
            dots.b(displayablePointsDetection);
        }
    }

    @Override
    public void onScanProgress(int i) {
        dots.setHostActivityOrientation(i);
    }

    @Override
    @Nullable
    public View createOverlayView(@NonNull RecognizerRunnerView view, @NonNull RecognizerOverlayParams params) {
        // The dots view starts with the host screen orientation and the initial orientation taken
        // from the runner view.
        dots = new OcrResultDotsView(view.getContext(), view.getHostScreenOrientation(), view.getInitialOrientation());
        view.b(dots);
        // OCR results delivered through params reach dots through dispatchOcrResult.
        params.ocrResultCallback = this::dispatchOcrResult;
        return dots;
    }

    @Override
    public void clear() {
        dots.llIIlIlIIl.clear();
    }
}
