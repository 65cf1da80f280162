package com.qualevik.sdk.face;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

/** Orientation helpers for frames of the front camera. */
public final class CameraTools {

    private CameraTools() {
    }

    /** Degrees of a display rotation (Surface.ROTATION_*). */
    public static int getDeviceOrientation(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Degrees a front camera frame must turn to stand upright on the current display (the sensor
     * orientation plus the display rotation, mirrored for the front camera).
     */
    public static int getImageOrientation(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int degrees = wm != null ? getDeviceOrientation(wm.getDefaultDisplay().getRotation()) : 0;
        int sensorOrientation = 270;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                sensorOrientation = info.orientation;
                break;
            }
        }
        return (sensorOrientation + degrees) % 360;
    }
}
