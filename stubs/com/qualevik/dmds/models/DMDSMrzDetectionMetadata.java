/*
 * Stand-in for the document-scan SDK's MRZ detection report (com.qualevik.dmds, vendor engine not
 * in the tree): where the machine readable zone was seen.
 */
package com.qualevik.dmds.models;

public class DMDSMrzDetectionMetadata {
    public final DMDSRect mrzRegion;

    public DMDSMrzDetectionMetadata(DMDSRect mrzRegion) {
        this.mrzRegion = mrzRegion;
    }
}
