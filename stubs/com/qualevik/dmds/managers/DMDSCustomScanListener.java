/*
 * Stand-in for the document-scan SDK's live scan callbacks (com.qualevik.dmds, vendor engine not in
 * the tree). DaonDocumentScanView reports to it.
 */
package com.qualevik.dmds.managers;

import com.qualevik.dmds.models.DMDSDocumentDetectionMetadata;
import com.qualevik.dmds.models.DMDSError;
import com.qualevik.dmds.models.DMDSMrzDetectionMetadata;
import com.qualevik.dmds.models.DMDSOrientation;
import com.qualevik.dmds.models.DMDSRecognitionMode;
import com.qualevik.dmds.models.DMDSResult;

public interface DMDSCustomScanListener {
    void detectionTimeOut(DMDSError error);

    void documentScanFailed(DMDSError error);

    void documentScanned(DMDSResult result);

    void documentScannedFailed(DMDSError error, DMDSResult result);

    void firstSideRecognitionFinished(DMDSRecognitionMode recognitionMode);

    void barcodeScanningStarted();

    void mrzDetected(DMDSMrzDetectionMetadata metadata);

    void documentDetected(DMDSDocumentDetectionMetadata metadata);

    void glareDetected(boolean detected);

    void fallingBackToEdgeDetection();

    void orientationChange(DMDSOrientation toOrientation);

    void orientationAboutToChange(DMDSOrientation fromOrientation, DMDSOrientation toOrientation);

    void notificationMessage(String message);
}
