package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import com.microblink.blinkid.geometry.Quadrilateral;

/**
 * Subclass of feature vector used to hold a quadrilateral mapped by the feature vector's transform.
 */
public final class TransformedQuadrilateral extends FingerprintFeatureVector {

    /**
     * Source quadrilateral.
     */
    public Quadrilateral sourceQuadrilateral;

    /**
     * Quadrilateral mapped using the transform from feature vector, created on first use.
     */
    public Quadrilateral mappedQuadrilateral;

    /**
     * Creates TransformedQuadrilateral.
     * @param featureVectorType type passed on to the feature vector.
     * @param m33Floats the transform used.
     * @param quadrilateralArray the source quadrilateral used to instantiate class.
     */
    public TransformedQuadrilateral(final int featureVectorType,
                                    @NonNull @Size(9) final float[] m33Floats,
                                    @NonNull @Size(8) final float[] quadrilateralArray) {
        // The transform is kept by the feature vector and read back later through the inherited
        // transform field.
        super(featureVectorType, m33Floats);
        this.sourceQuadrilateral = new Quadrilateral(quadrilateralArray);
    }

    /**
     * Get mapped quadrilateral.
     * @return source quadrilateral mapped using the transform.
     */
    @NonNull
    public Quadrilateral getMappedQuadrilateral() {
        // The mapping is computed once and cached. Changes to sourceQuadrilateral or to the
        // transform after the first call are not reflected.
        if (mappedQuadrilateral == null) {
            // Flattens the four corners, two values per corner, into the same eight-float layout
            // the constructor accepts.
            float[] mappedQuadrilateralArray = new float[8];
            mappedQuadrilateralArray[0] = sourceQuadrilateral.llIIlIlIIl.llIIlIlIIl;
            mappedQuadrilateralArray[1] = sourceQuadrilateral.llIIlIlIIl.IlIllIlIIl;
            mappedQuadrilateralArray[2] = sourceQuadrilateral.IlIllIlIIl.llIIlIlIIl;
            mappedQuadrilateralArray[3] = sourceQuadrilateral.IlIllIlIIl.IlIllIlIIl;
            mappedQuadrilateralArray[4] = sourceQuadrilateral.llIIIlllll.llIIlIlIIl;
            mappedQuadrilateralArray[5] = sourceQuadrilateral.llIIIlllll.IlIllIlIIl;
            mappedQuadrilateralArray[6] = sourceQuadrilateral.IllIIIllII.llIIlIlIIl;
            mappedQuadrilateralArray[7] = sourceQuadrilateral.IllIIIllII.IlIllIlIIl;
            // The array is mapped in place, and the mapped values are then wrapped in the new
            // quadrilateral.
            transform.mapPoints(mappedQuadrilateralArray);
            mappedQuadrilateral = new Quadrilateral(mappedQuadrilateralArray);
        }
        return mappedQuadrilateral;
    }
}
