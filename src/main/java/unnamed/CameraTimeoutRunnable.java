/*
 * Waits two seconds and then clears the fragment's lastDetectedQR; if the wait is interrupted, it
 * shows the camera timeout error instead and leaves lastDetectedQR unchanged.
 */
package unnamed;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.p2m.fragment.QrCameraFragment;

public final class CameraTimeoutRunnable implements Runnable {
    public final QrCameraFragment fragment;

    public CameraTimeoutRunnable(QrCameraFragment qrCameraFragment) {
        this.fragment = qrCameraFragment;
    }

    @Override
    public void run() {
        try {
            synchronized (this) {
                Thread.sleep(2000);
                this.fragment.lastDetectedQR = "";
            }
        } catch (InterruptedException e) {
            this.fragment.showError(new Error(this.fragment.getString(R.string.camera_timeout_error)), true);
        }
    }
}
