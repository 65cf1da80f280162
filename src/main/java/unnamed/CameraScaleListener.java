/*
 * Forwards pinch-zoom scale factors from a ScaleGestureDetector to the scale listener held by the
 * wrapped camera view object.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.microblink.blinkid.view.BaseCameraView;
import com.microblink.blinkid.view.surface.llIIlIlIIl;

public final class CameraScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final llIIlIlIIl cameraView;

    public CameraScaleListener(llIIlIlIIl cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        CameraScaleListenerHolder.ScaleListener scaleListener = this.cameraView.lIlIIIIlIl;
        // With no listener set, the gesture is reported as not consumed by returning false;
        // otherwise the factor is passed on and true is returned.
        if (scaleListener != null) {
            float scaleFactor = detector.getScaleFactor();

            ((BaseCameraView.b)scaleListener).a(scaleFactor);

            return true;
        }

        return false;
    }
}
