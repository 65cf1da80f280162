/*
 * Turns a confirmed single tap on a camera surface into a normalized point and forwards it to the
 * surface's listener. The tap is logged raw, divided by the view's measured size, adjusted in
 * place by the surface's transform, logged again, then passed on. The return value tells the
 * gesture detector whether the tap was consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.microblink.blinkid.view.BaseCameraView;
import com.microblink.blinkid.view.surface.IlIllIlIIl;

public final class CameraTapListener extends GestureDetector.SimpleOnGestureListener {
    public final IlIllIlIIl surfaceView;

    public CameraTapListener(IlIllIlIIl surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        float[] point = new float[]{event.getX(), event.getY()};
        Logger4.log(this, "Camera surface view touch event at location: ({}, {})", point[0], point[1]);
        float width = (float) View.MeasureSpec.getSize(this.surfaceView.getMeasuredWidth());
        float height = (float) View.MeasureSpec.getSize(this.surfaceView.getMeasuredHeight());
        // Dividing by the measured size maps each axis to a 0..1 fraction; for example a tap at
        // (540, 960) on a 1080 by 1920 view becomes (0.5, 0.5).
        point[0] /= width;
        point[1] /= height;
        // Adjusts the normalized point in place for the surface's current setup
        JsonUtils.transformPoint(point, this.surfaceView.IIlIIIllIl);
        Logger4.log(this, "Camera surface view touch event at normalized location: ({}, {})", point[0], point[1]);
        CameraScaleListenerHolder.Listener listener = this.surfaceView.lIIIIIllll;
        // With no listener the tap returns false, so the gesture detector treats it as unhandled.
        if (listener != null) {
            ((BaseCameraView.b) listener).b(point[0], point[1]);
            return true;
        }

        return false;
    }
}
