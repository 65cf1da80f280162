package com.qualevik.dmds.models;

public enum DMDSFaceQualityAnalyzeStatus implements AnalyzeStatus {
    /**
     * No faces found in image
     */
    FACE_NOT_FOUND,
    /**
     * Face Quality analyze failed
     */
    FACE_QUALITY_FAILED;

    /**
     * Returns the constant's name, so renaming a constant changes this value.
     */
    @Override
    public String getName() {
        return name();
    }
}
