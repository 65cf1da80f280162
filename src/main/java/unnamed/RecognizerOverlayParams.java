package unnamed;

import androidx.annotation.Nullable;

/**
 * What a scan overlay hands back to the recognizer runner when its view is created: where the
 * recognizer's OCR results go (set by OcrResultOverlay; null when no overlay wants them).
 */
public final class RecognizerOverlayParams {

    @Nullable
    public OcrResultCallback ocrResultCallback;

    /** Receives each OCR result with its text and its transform onto the preview. */
    public interface OcrResultCallback {
        void onOcrResult(OcrResultWithText ocrResultWithText);
    }
}
