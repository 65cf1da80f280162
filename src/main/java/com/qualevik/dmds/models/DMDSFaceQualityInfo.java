/*
 * Pairs a face quality result with one of the two analysis statuses. Both fields are public and
 * also reachable through the getters and setters, so either route reads or changes the same state.
 */
package com.qualevik.dmds.models;

public class DMDSFaceQualityInfo {

    public DMDSFaceResultQuality faceResultQuality;

    public DMDSFaceQualityAnalyzeStatus analyzeStatus;

    /**
     * Leaves both fields null until the setters or direct field writes fill them.
     */
    public DMDSFaceQualityInfo() {
    }

    public DMDSFaceQualityInfo(DMDSFaceResultQuality result, DMDSFaceQualityAnalyzeStatus status) {
        this.faceResultQuality = result;
        this.analyzeStatus = status;
    }

    public DMDSFaceQualityAnalyzeStatus getAnalyzeStatus() {
        return analyzeStatus;
    }

    public DMDSFaceResultQuality getFaceResultQuality() {
        return faceResultQuality;
    }

    public void setAnalyzeStatus(DMDSFaceQualityAnalyzeStatus analyzeStatus) {
        this.analyzeStatus = analyzeStatus;
    }

    public void setFaceResultQuality(DMDSFaceResultQuality faceResultQuality) {
        this.faceResultQuality = faceResultQuality;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as "null" rather than throwing.
        return "DMDSFaceQualityInfo{" +
                "faceResultQuality=" + faceResultQuality +
                ", analyzeStatus=" + analyzeStatus +
                '}';
    }
}
