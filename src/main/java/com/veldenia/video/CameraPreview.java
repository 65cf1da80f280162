/*
 * Hosts a camera preview in a frame: a child SurfaceView receives the frames, and the frame sizes
 * that child to the camera's preview aspect ratio and centers it. Callers hand in an open camera
 * through setCamera, and the display is attached either then or when the surface is created. The
 * child is laid out at once if it already has a width, or otherwise on the next surfaceChanged.
 * The surfaceReady flag limits that layout to once per setCamera, after which the registered
 * listener hears that the camera is ready.
 */
package com.veldenia.video;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import unnamed.DisplayUtils;

public class CameraPreview extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * Called right after the surface has been sized for the camera's preview, from startPreview or
     * surfaceChanged.
     */
    public interface CameraPreviewListener {
        void onCameraReady();
    }

    public Logger logger = LoggerFactory.getLogger(CameraPreview.class);
    /**
     * Set true by setCamera and cleared by the first layout, so only the first surfaceChanged
     * after a setCamera resizes the child and notifies the listener.
     */
    public boolean surfaceReady = false;
    public Camera camera;
    public Camera.CameraInfo cameraInfo;
    /**
     * Read from the camera parameters in setCamera; layoutForSize divides by it, so layout needs
     * setCamera to have run with a non-null camera first.
     */
    public Camera.Size previewSize;
    public CameraSurfaceView cameraSurfaceView;
    public SurfaceHolder surfaceHolder;
    public CameraPreviewListener _listener;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);

        cameraSurfaceView = new CameraSurfaceView(context);
        addView(cameraSurfaceView);

        // Get the surface holder and save it
        surfaceHolder = cameraSurfaceView.getHolder();

        // set this class to handle the surface holder events
        surfaceHolder.addCallback(this);

        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Attaches the camera to the surface holder and does nothing without a camera. If the child
     * already has a width, it lays out and fires the listener now; otherwise that waits for
     * surfaceChanged. Camera.startPreview is not called here.
     */
    public void startPreview() {
        try {
            if (camera != null && surfaceHolder != null) {
                camera.setPreviewDisplay(surfaceHolder);
                if (this.cameraSurfaceView.getWidth() > 0) {
                    // The surface already has a size, so lay it out right away
                    surfaceReady = false;
                    cameraSurfaceView.layoutForSize(cameraSurfaceView.getWidth(), cameraSurfaceView.getHeight());

                    // We are right now ready
                    if (null != _listener)
                        _listener.onCameraReady();
                }
            }
        } catch (IOException e) {
            // The exception is logged and swallowed, so the listener is not called and the caller
            // sees no error.
            logger.error("IOException caused by setPreviewDisplay()", e);
        }
    }

    public Camera getCamera() {
        return camera;
    }

    public Camera.CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    /**
     * Stores the camera and info, reads the preview size, and arms surfaceReady for one layout. A
     * null camera leaves the earlier previewSize and flag as they were, and startPreview then does
     * nothing.
     */
    public void setCamera(Camera camera, Camera.CameraInfo info) {
        this.camera = camera ;
        this.cameraInfo = info;
        if (null != camera) {
            Camera.Parameters parameters = camera.getParameters();
            previewSize = parameters.getPreviewSize();

            // Initially we think the surface is ready
            surfaceReady = true;
        }

        startPreview();
    }

    public void setCameraPreviewListener(CameraPreviewListener listener) {
        _listener = listener;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        // Without a camera there is no preview size to fit, so size changes are ignored.
        if (camera == null) {
           return;
        }

        // Only the first size change after setCamera lays out; later changes are ignored until
        // setCamera arms the flag again.
        if (surfaceReady) {
            surfaceReady = false;
            cameraSurfaceView.layoutForSize(width, height);

            // We are right now ready
            if (null != _listener)
                _listener.onCameraReady();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Attaches the camera once a surface exists, which covers setCamera having run before the
        // surface was created.
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // Only the preview is stopped; the camera object stays referenced and is not released
            // here.
            camera.stopPreview();
        }
    }

    public class CameraSurfaceView extends SurfaceView {
        public CameraSurfaceView(Context context) {
            super(context);
        }

        /**
         * Fits the preview's aspect ratio inside width x height, swapping the camera's width and
         * height in portrait. Example: a 1280x720 preview in portrait gives 720/1280 = 0.5625. For
         * a 1080x2400 surface, scaledWidth = 1350 > 1080, so the child becomes 1080 x
         * round(1080/0.5625) = 1080x1920. For 1080x1600, scaledWidth = 900 fits, giving 900x1600.
         */
        public void layoutForSize(int width, int height) {
            // Gravity.CENTER centers the letterboxed child in the frame; the 0x0 size is replaced
            // below.
            LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0, Gravity.CENTER);
            // Set the size of this SurfaceView based on the aspect ratio
            // of the frames being returned by the camera.

            final int screenOrientation = DisplayUtils.getScreenOrientation(getContext());

            int previewWidth;
            int previewHeight;
            if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                screenOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                previewWidth = previewSize.height;
                previewHeight = previewSize.width;
            } else {
                previewWidth = previewSize.width;
                previewHeight = previewSize.height;
            }

            float aspectRatio = ((float) previewWidth) / previewHeight;

            int scaledWidth = (int) Math.round(height*(double) aspectRatio);
            int scaledHeight = (int) Math.round(width/(double) aspectRatio);

            if (scaledWidth <= width) {
                // "height" is dictating size...
                layoutParams.height = height;
                layoutParams.width = scaledWidth;
            } else {
                // "width" is dictating size...
                layoutParams.width = width;
                layoutParams.height = scaledHeight;
            }

            logger.debug("sizing to {}x{}", width, height);
            logger.trace("camera    {}x{} ({})", previewSize.width, previewSize.height, ((float)previewSize.width)/previewSize.height);
            logger.trace("preview   {}x{} ({})", previewWidth, previewHeight, aspectRatio);
            logger.trace("surface   {}x{} ({})", layoutParams.width, layoutParams.height, ((float)layoutParams.width)/layoutParams.height);

            // New params plus requestLayout make the parent frame re-measure the child at the
            // fitted size.
            setLayoutParams(layoutParams);
            requestLayout();
        }
    }
}
