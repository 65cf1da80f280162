/*
 * Lists the quality failures that document analysis can report, each reported through
 * AnalyzeStatus by its constant name.
 */
package com.qualevik.dmds.models;

public enum DMDSDocumentQualityAnalyzeStatus implements AnalyzeStatus {
    GLARE_DETECTED,
    BLUR_DETECTED,
    DOCUMENT_QUALITY_FAILED
    ;

    @Override
    public String getName() {
        return name();
    }
}
