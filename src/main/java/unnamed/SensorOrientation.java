package unnamed;

/**
 * Clockwise angle by which a camera's sensor image must be turned to stand upright on the device
 * in its natural orientation (CameraCharacteristics.SENSOR_ORIENTATION).
 */
public enum SensorOrientation {
    ORIENTATION_0,
    ORIENTATION_90,
    ORIENTATION_180,
    ORIENTATION_270
}
