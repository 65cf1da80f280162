package com.microblink.blinkid.metadata.detection.points;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import unnamed.FingerprintFeatureVector;

/**
 * Points the recognizer found (x, y pairs), with their detection status and the transform onto the
 * camera preview, for the overlays that draw them.
 */
public class DisplayablePointsDetection extends FingerprintFeatureVector {

    @NonNull
    public final float[] points;

    public DisplayablePointsDetection(int detectionStatus, @NonNull @Size(9) float[] m33Floats, @NonNull float[] points) {
        super(detectionStatus, m33Floats);
        this.points = points;
    }
}
