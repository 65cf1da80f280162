/*
 * When a scan finishes, resets the owner's overlay camera controller, and blanks the overlay
 * message if the owner's messageEnabled is set. The owner's overlay must be a DefaultScanOverlay,
 * or the casts throw ClassCastException.
 */
package unnamed;

public class OperationCallbackAdapter implements ScanFinishListener {
    public final ScanController owner;

    public OperationCallbackAdapter(ScanController scanController) {
        owner = scanController;
    }

    @Override
    public void onFinish() {
        ((DefaultScanOverlay) owner.overlay).cameraController.reset();
        ScanController scanController = owner;
        if (scanController.messageEnabled) {
            ((DefaultScanOverlay) scanController.overlay).messageView.setMessage("");
        }
    }
}
