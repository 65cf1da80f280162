/*
 * Handles a high-resolution image from the scanner by storing the wrapper in the torchButton field
 * of the detection overlay's mainHandler. It then posts, on the overlay controller's handler, a
 * CallbackRunnable carrying a callback that reports StageResult.PARTIAL and finishes scanning.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.microblink.blinkid.image.highres.HighResImageWrapper;

public class HighResImageHandler implements HighResImageListener {

    public final ScanController scanner;

    public HighResImageHandler(ScanController scanController) {
        this.scanner = scanController;
    }
	
    @Override
    public void onHighResImage(@NonNull HighResImageWrapper highResImageWrapper) {	
		
		ScanController inst = scanner;
		inst.detectionOverlay.mainHandler.torchButton = highResImageWrapper;
		OverlayController overlay = inst.overlayView;

		ActionCallback callback = new ActionCallback() {
			@Override
			public void run() {
				
				ScanController imple = scanner;
				imple.callback.onScanningDone(StageResult.PARTIAL);
				imple.finishScanning();
				
			}
		};

		// Assumes overlayView is a DetectionOverlayController. The callback runs later from the
		// handler, not inside this method.
		DetectionOverlayController controller = (DetectionOverlayController) overlay;
		controller.handler.post(new CallbackRunnable(controller, callback));
		
	}
	
	
}
