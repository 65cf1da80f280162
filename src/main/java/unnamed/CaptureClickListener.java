/*
 * Handles taps on the capture screen's flash control by flipping the scan overlay's flash state
 * while recording the click for tracking.
 */
package unnamed;

import android.view.View;

public class CaptureClickListener implements View.OnClickListener {

    public final DetectionOverlayController host;

    public CaptureClickListener(DetectionOverlayController host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        ClickTracker2.trackViewOnClick(view);
        try {
            // The host's overlayPresenter must be a ScanController, or this cast throws
            // ClassCastException.
            OverlayController overlayController = ((ScanController) host.overlayPresenter).overlayController;
            // flashController holds the current flash state, so passing its negation toggles it:
            // false becomes true and back.
            overlayController.setFlash(!overlayController.flashController);
        } finally {
            // Runs in finally, so the Clicked event is closed even when the cast or setFlash
            // throws.
            UiEventTracker.endEvent(UiEventTracker.EventType.Clicked);
        }
    }
}
