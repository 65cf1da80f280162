package unnamed;

/**
 * Which way a camera's lens faces, as camera2 reports it (CameraMetadata.LENS_FACING_*).
 */
public enum LensPosition {
    FRONT,
    BACK,
    EXTERNAL
}
