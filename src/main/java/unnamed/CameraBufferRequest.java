/*
 * Runnable that hands the frame's byte buffer back to the holder's camera and cancels pending
 * focus, but only while that camera is still available.
 */
package unnamed;

public final class CameraBufferRequest implements Runnable {
    public final ComponentHolder holder;
    public final BaseImageFrame frameBuffer;

    public CameraBufferRequest(ComponentHolder holder, BaseImageFrame frameBuffer) {
        this.holder = holder;
        this.frameBuffer = frameBuffer;
    }

    @Override
    public final void run() {
        // A null camera or a released holder only logs a warning and returns, so nothing is queued
        // after release.
        if (this.holder.camera == null || this.holder.released) {
            Logger4.warn(this.holder, "Camera is released, cannot request another frame");
            return;
        }
        byte[] bufferToQueue = this.frameBuffer.buffer;
        // A frame with no buffer skips queueing but still cancels focus.
        if (bufferToQueue != null) {
            this.holder.camera.addCallbackBuffer(bufferToQueue);
        }
        if (this.holder.focusController != null) {
            this.holder.focusController.cancelFocus();
        }
    }
}
