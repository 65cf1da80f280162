/*
 * Reacts to the outcome of configuring a camera capture session by reading and writing the fields
 * of a shared RecognizerHolder directly. On failure it clears the holder's session state and
 * reports an error to the holder's callback. On success it records the session. When the holder's
 * config is active and in state 5, it then fills the request builder, applies zoom, starts the
 * repeating request, notifies the start listener and queues three frame requests. Camera errors
 * during that start go to the same callback.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;

import androidx.annotation.NonNull;

/**
 * Capture session state callback that starts capturing frames
 * once the session has been configured.
 */
public final class CaptureSessionCallback extends CaptureSessionCallbackBase {

    public final RecognizerHolder controller;

    public CaptureSessionCallback(RecognizerHolder controller) {
        this.controller = controller;
    }

    @Override
    public final void onConfigureFailed(@NonNull CameraCaptureSession session) {
        // The session and both flags are cleared before the error is raised, so the holder counts
        // as neither configuring nor configured when the callback runs.
        controller.captureSession = null;
        controller.config.reset();
        controller.configuring = false;
        controller.sessionConfigured = false;
        ((CameraCallbackImpl) controller.callback).onError(
                new RuntimeException("Failed to configure camera capture session"));
    }

    @Override
    public final void onConfigured(@NonNull CameraCaptureSession session) {
        // Nothing to do once the controller has been released.
        if (controller.released) return;
        // The session is stored before the check below, so the null test there sees this session.
        controller.captureSession = session;
        controller.configuring = false;
        controller.sessionConfigured = true;
        if (controller.config.isActive() && controller.config.state == 5 && controller.captureSession != null) {
            try {
                // Control mode is set before the first submit, and the exposure and white-balance
                // modes before the second, so each submit sees the builder in a different state.
                controller.requestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                controller.frameRequests.submit(controller.requestBuilder);
                controller.requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                controller.requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CaptureRequest.CONTROL_AWB_MODE_AUTO);
                controller.previewRequests.submit(controller.requestBuilder);
                // In auto mode a zoom state of exactly 0 is raised to 0.2 before it is applied;
                // any other value reaches applyState unchanged.
                if (controller.settings.autoMode && controller.settings.state == 0f)
                    controller.settings.state = .2f;
                controller.zoomController.applyState(controller.requestBuilder, controller.settings.state);
                controller.startRepeating();
                if (controller.startListener != null)
                    controller.startListener.onStarted();
                for (int i = 0; i < 3; i++)
                    controller.submitFrameRequest(controller.frameRequest);
            } catch (CameraAccessException e) {
                CameraLogger.error(controller, e, "Failed to start capturing frames");
                ((CameraCallbackImpl) controller.callback).onError(e);
            } catch (IllegalStateException e) {
                Object[] args = new Object[0];
                // The log entry depends on the logger level, but the error is passed to the
                // callback at every level.
                if (CameraLogger.level >= 1) {
                    String tag = CameraLogger.tag(controller);
                    String message = CameraLogger.format("Camera session was just created and is already invalid?!?", args);
                    Log.wtf(tag, message, e);
                    CameraLogger.record("[WTF]", tag, message, e);
                }
                ((CameraCallbackImpl) controller.callback).onError(e);
            }
        }
    }

}
