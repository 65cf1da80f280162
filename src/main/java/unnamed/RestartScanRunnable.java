package unnamed;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.p2m.fragment.QrCameraAnulRefundFragment;

/**
 * Lets the refund camera read the same QR again two seconds after a repeated scan.
 */
public final class RestartScanRunnable implements Runnable {
    public final QrCameraAnulRefundFragment fragment;

    public RestartScanRunnable(QrCameraAnulRefundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // If interrupted during the wait, the reset is skipped and the camera timeout error is
        // shown instead.
        try {
            synchronized (this) {
                Thread.sleep(2000);
                fragment.setLastDetectedQR("");
            }
        } catch (InterruptedException e) {
            fragment.showErrorAndFinish(new Error(fragment.getString(R.string.camera_timeout_error)), true);
        }
    }
}
