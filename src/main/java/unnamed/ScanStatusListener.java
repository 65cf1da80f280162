/*
 * Reacts to each document detection result. A FAIL result is reported to the camera controller and
 * nothing else happens. CAMERA_TOO_HIGH shows the MOVE_CLOSER hint and SUCCESS shows HOLD_STEADY.
 * Any other status clears the message if a hint was shown earlier. Every non-FAIL result is then
 * passed to the camera controller's onScanResult. The controller's hasHint flag records that a
 * hint has been shown.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ScanStatusListener implements ResultCallback6 {
    public final ScanController controller;

    public ScanStatusListener(ScanController scanController) {
        this.controller = scanController;
    }

    @Override // unnamed.ResultCallback6
    public void onResult(@NonNull TransformedQuadrilateral result) {
        DocumentScanHint documentScanHint;
        // A failed scan returns here without reaching onScanResult.
        if (result.status == DocumentScanStatus.FAIL) {
            ((DetectionOverlayController) this.controller.overlayController).cameraController.onScanFailed();
        } else {
            DocumentScanStatus documentScanStatus = result.status;
            if (documentScanStatus == DocumentScanStatus.CAMERA_TOO_HIGH) {
                ScanController scanController = this.controller;
                documentScanHint = DocumentScanHint.MOVE_CLOSER;
                ((DetectionOverlayController) scanController.overlayController).onDetectionStateChanged(documentScanHint);
                DocumentScanHint documentScanHint2 = DocumentScanHint.SEARCHING_DOCUMENT;
                // hasHint becomes true whenever the chosen hint is not SEARCHING_DOCUMENT.
                if (documentScanHint != documentScanHint2) {
                    scanController.hasHint = true;
                }
            } else {
                if (documentScanStatus == DocumentScanStatus.SUCCESS) {
                    ScanController scanController = this.controller;
                    documentScanHint = DocumentScanHint.HOLD_STEADY;
                    ((DetectionOverlayController) scanController.overlayController).onDetectionStateChanged(documentScanHint);
                    DocumentScanHint documentScanHint22 = DocumentScanHint.SEARCHING_DOCUMENT;
                    if (documentScanHint != documentScanHint22) {
                        scanController.hasHint = true;
                    }
                } else if (this.controller.hasHint) {
                    ((DetectionOverlayController) this.controller.overlayController).messageView.setMessage("");
                }
            }
            ((DetectionOverlayController) this.controller.overlayController).cameraController.onScanResult(result);
        }
    }
}
