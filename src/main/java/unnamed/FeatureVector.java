package unnamed;

import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

/**
 * Something the recognizer reports for display over the camera preview, with the 3x3 transform
 * (row-major, as android.graphics.Matrix takes it) that maps its coordinates onto the preview.
 */
public abstract class FeatureVector {

    @NonNull
    public final Matrix transform;

    public FeatureVector(@NonNull @Size(9) float[] m33Floats) {
        this.transform = new Matrix();
        this.transform.setValues(m33Floats);
    }
}
