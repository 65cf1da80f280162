/*
 * Click listener that reports the click to instrumentation, then prepares the overlay's scan
 * controller and posts a high-resolution image task to its worker, ending the click action in a
 * finally block.
 */
package unnamed;

import android.view.View;

public class ButtonClickListener implements View.OnClickListener {
    public final DetectionOverlayController owner;

    public ButtonClickListener(DetectionOverlayController detectionOverlayController) {
        this.owner = detectionOverlayController;
    }

    @Override
    public void onClick(View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            // The cast assumes the overlay presenter is a ScanController; any other presenter
            // throws ClassCastException, and the finally block still runs.
            ScanController scanController = (ScanController) this.owner.overlayPresenter;
            scanController.prepare();
            scanController.worker.post(new HighResImageHandler(scanController));
        } finally {
            ClickTracker.exitAction(((ClickTracker.Action) null).Clicked);
        }
    }
}
