/*
 * Pairs an OCR result and its text with a nine-value feature array passed to the parent; the
 * annotations ask callers for non-null values.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import com.microblink.blinkid.results.ocr.OcrResult;

public final class OcrResultWithText extends FeatureVector {
    public OcrResult ocrResult;
    public String text;

    public OcrResultWithText(@NonNull OcrResult result, @NonNull String text2, @NonNull @Size(9) float[] features) {
        super(features);
        this.ocrResult = result;
        this.text = text2;
    }
}
