/*
 * Stand-in for the document-scan SDK's still-image scan callbacks (com.qualevik.dmds, vendor engine
 * not in the tree). DMDSDocumentAnalyzer reports to it.
 */
package com.qualevik.dmds.managers;

import com.qualevik.dmds.models.DMDSError;
import com.qualevik.dmds.models.DMDSResult;

public abstract class DMDSDefaultScanListener {
    public abstract void documentScanned(DMDSResult result);

    public abstract void documentScannedFailed(DMDSError error, DMDSResult result);
}
