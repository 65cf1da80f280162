/*
 * Pairs a document's result quality with the analysis status that goes with it, in a mutable
 * holder. Its public fields can also be reached through getters and setters, and toString renders
 * both fields.
 */
package com.qualevik.dmds.models;

import unnamed.CommonHelpers;

public class DMDSDocumentQualityInfo {
    public DMDSDocumentResultQuality documentResultQuality;
    public DMDSDocumentQualityAnalyzeStatus analyzeStatus;

    /**
     * Leaves both fields null until they are set.
     */
    public DMDSDocumentQualityInfo(){}

    public DMDSDocumentQualityInfo(DMDSDocumentResultQuality documentResultQuality, DMDSDocumentQualityAnalyzeStatus analyzeStatus) {
        this.documentResultQuality = documentResultQuality;
        this.analyzeStatus = analyzeStatus;
    }

    public DMDSDocumentQualityAnalyzeStatus getAnalyzeStatus() {
        return analyzeStatus;
    }

    public DMDSDocumentResultQuality getDocumentResultQuality() {
        return documentResultQuality;
    }

    public void setAnalyzeStatus(DMDSDocumentQualityAnalyzeStatus analyzeStatus) {
        this.analyzeStatus = analyzeStatus;
    }

    public void setDocumentResultQuality(DMDSDocumentResultQuality documentResultQuality) {
        this.documentResultQuality = documentResultQuality;
    }

    @Override
    public String toString() {
        // The text has the form DMDSDocumentQualityInfo{documentResultQuality=…, analyzeStatus=…},
        // with each field rendered by the builder's append.
        return CommonHelpers.newBuilderWithString("DMDSDocumentQualityInfo{documentResultQuality=")
                .append(documentResultQuality)
                .append(", analyzeStatus=").append(analyzeStatus)
                .append('}')
                .toString();
    }
}
