/*
 * Builds an ObjectPool whose factory makes a Camera2Frame tied to this holder each time it is
 * called, with width passed as the pool's second argument.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.microblink.blinkid.hardware.camera.Camera2Frame;

/**
 * Holds a pool of camera frames created for this holder.
 */
public final class CameraFrameHolder {

    public ObjectPool frameSource = null;

    public CameraFrameHolder(final int width, @NonNull final CameraHost host) {
        frameSource = new ObjectPool(new FrameFactory() {
            @NonNull
            @Override
            public final RegionRenderer create() {
                // Each new frame gets a reference to the enclosing holder, not to the anonymous
                // factory.
                return new Camera2Frame(CameraFrameHolder.this);
            }
        }, width);
    }

}
