/*
 * Ties the BlinkId scanning overlay and a DocumentScanner to the activity lifecycle. The
 * constructor registers this presenter as the scanner's callback. onStart calls r on the overlay
 * and configures the scanner with the given delay. onStop and onDestroy both call q and release
 * the scanner.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.microblink.blinkid.fragment.overlay.blinkid.BaseBlinkIdOverlayController;

import java.util.concurrent.atomic.AtomicBoolean;

public class BlinkIdOverlayPresenter implements ActivityCallbacks {

    public final AtomicBoolean introductionDialogShown = new AtomicBoolean(false);

    public final BaseBlinkIdOverlayController overlayController;
    public final DocumentScanner scanController;
    public final long delayMillis;

    public BlinkIdOverlayPresenter(@NonNull BaseBlinkIdOverlayController overlayController, @NonNull DocumentScanner scanController, long delayMillis) {
        this.overlayController = overlayController;
        this.scanController = scanController;
        this.delayMillis = delayMillis;
        scanController.setCallback(this);
    }

    @Override
    public void onStart() {
        overlayController.r();
        scanController.configure(delayMillis, false);
    }

    @Override
    public void onStop() {
        overlayController.q();
        scanController.release();
    }

    @Override
    public void onDestroy() {
        overlayController.q();
        scanController.release();
    }

    public void showIntroductionDialog() {
        // getAndSet lets only the first call, even across threads, pass the overlay's i() result
        // to the scanner's init.
        if (!introductionDialogShown.getAndSet(true)) {
            scanController.init(overlayController.i());
        }
    }
}
