/*
 * Builds two animators, without starting them, that drive a CaptureButtonView's spinner through
 * its spinnerStartAngle and spinnerSweepAngle properties; each animator invalidates the button on
 * every frame so it redraws.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.microblink.blinkid.fragment.overlay.documentcapture.detectionui.capture.CaptureButtonView;

public final class CaptureButtonAnimator {
    public CaptureButtonView captureButton;
    public ObjectAnimator spinnerStartAnimator;
    public ObjectAnimator spinnerSweepAnimator;
    public ValueAnimator.AnimatorUpdateListener updateListener;

    public CaptureButtonAnimator(CaptureButtonView captureButton) {
        this.updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                CaptureButtonAnimator.this.captureButton.invalidate();
            }
        };

        this.captureButton = captureButton;

        // Goes from 270 to 630, one full 360-degree turn, every second; a repeat count of -1 is
        // ValueAnimator.INFINITE.
        this.spinnerStartAnimator = ObjectAnimator.ofFloat(this.captureButton, "spinnerStartAngle", new float[]{270.0f, 630.0f});
        this.spinnerStartAnimator.setDuration(1000L);
        this.spinnerStartAnimator.setRepeatCount(-1);
        this.spinnerStartAnimator.addUpdateListener(this.updateListener);

        // Grows the sweep from 90 to 360 degrees over half a second; with no repeat count set, it
        // runs once.
        this.spinnerSweepAnimator = ObjectAnimator.ofFloat(this.captureButton, "spinnerSweepAngle", new float[]{90.0f, 360.0f});
        this.spinnerSweepAnimator.setDuration(500L);
        this.spinnerSweepAnimator.addUpdateListener(this.updateListener);
    }

    public interface AnimatorCallback {
    }
}
