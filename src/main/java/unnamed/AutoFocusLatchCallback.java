/*
 * Counts down a shared latch on each autofocus result, successful or not, so a thread waiting on
 * that latch can continue.
 */
package unnamed;

import android.hardware.Camera;

import java.util.concurrent.CountDownLatch;

public final class AutoFocusLatchCallback implements Camera.AutoFocusCallback {

    public final CountDownLatch latch;

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        latch.countDown();
    }

    public AutoFocusLatchCallback(CountDownLatch latch) {
        this.latch = latch;
    }

}
