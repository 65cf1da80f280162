/*
 * Holds where a document was detected, as a quadrangle, plus three flags: whether it fills the
 * scanning area, is tilted, or is too close. Every value can be read or written either directly
 * through its public field or through its getter and setter.
 */
package com.qualevik.dmds.models;

public class DMDSDocumentDetectionMetadata
{
    public boolean documentFillsScanningArea;
    public boolean isDocumentTilted;

    // The quadrangle of the detected document.
    public DMDSQuadrangle detectionLocation;

    /**
     * Only the quadrangle is set here, so all three flags start false until a setter or a direct
     * field write changes them.
     */
    public DMDSDocumentDetectionMetadata(DMDSQuadrangle detectionLocation) {
        this.detectionLocation = detectionLocation;
    }

    public boolean isDocumentTilted() {
        return isDocumentTilted;
    }

    public void setDocumentTilted(boolean documentTilted) {
        isDocumentTilted = documentTilted;
    }

    /**
     * This flag is public like the others, so setDocumentTooClose and a direct assignment both
     * change the same value.
     */
    public boolean isDocumentTooClose;

    public DMDSQuadrangle getDetectionLocation() {
        return detectionLocation;
    }

    public void setDetectionLocation(DMDSQuadrangle detectionLocation) {
        this.detectionLocation = detectionLocation;
    }

    public boolean isDocumentFillsScanningArea() {
        return documentFillsScanningArea;
    }

    public void setDocumentFillsScanningArea(boolean documentFillsScanningArea) {
        this.documentFillsScanningArea = documentFillsScanningArea;
    }

    public boolean isDocumentTooClose() {
        return isDocumentTooClose;
    }

    public void setDocumentTooClose(boolean documentTooClose) {
        isDocumentTooClose = documentTooClose;
    }
}
