package com.microblink.blinkid.metadata.detection.points;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import unnamed.DetectionType;
import unnamed.FingerprintFeatureVector;

/**
 * Points the recognizer found (x, y pairs), with their detection status and the transform onto the
 * camera preview, for the overlays that draw them.
 */
public class DisplayablePointsDetection extends FingerprintFeatureVector {

    @NonNull
    public final float[] points;
    /** What kind of points these are (MRZ, OCR dots, barcode). */
    @NonNull
    public final DetectionType IllIIIIllI;

    public DisplayablePointsDetection(int detectionStatus, @NonNull @Size(9) float[] m33Floats, @NonNull float[] points, @NonNull DetectionType detectionType) {
        super(detectionStatus, m33Floats);
        this.points = points;
        this.IllIIIIllI = detectionType;
    }
}
