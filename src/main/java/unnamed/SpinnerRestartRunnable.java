/*
 * Runnable that re-enables the host's capture button. It then clears the listeners on the flash
 * controller's spinner animator, sets a 90-degree sweep and starts the spinner again.
 */
package unnamed;

public class SpinnerRestartRunnable implements Runnable {
    public final DetectionOverlayController host;

    public SpinnerRestartRunnable(DetectionOverlayController controller) {
        host = controller;
    }

    @Override
    public void run() {
        host.captureButton.setEnabled(true);
        FlashController controller = host.flashController;
        controller.spinnerAnimator.removeAllListeners();
        controller.spinnerView.setSpinnerSweepAngle(90.0F);
        controller.spinnerAnimator.start();
    }
}
