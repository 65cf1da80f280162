/*
 * Nine-float feature vector tagged with a DocumentScanStatus chosen by its ordinal.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

public abstract class FingerprintFeatureVector extends FeatureVector {
    @NonNull
    public DocumentScanStatus featureType;

    public FingerprintFeatureVector(int featureRole, @NonNull @Size(9) float[] features) {
        super(features);
        // featureRole indexes values(); a value outside its range throws
        // ArrayIndexOutOfBoundsException.
        this.featureType = DocumentScanStatus.values()[featureRole];
    }
}
