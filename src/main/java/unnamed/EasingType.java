package unnamed;

/**
 * Orientation of a camera frame or image, in the engine's order (the native side reports the
 * ordinal).
 */
public enum EasingType {
    ORIENTATION_PORTRAIT,
    ORIENTATION_LANDSCAPE_RIGHT,
    ORIENTATION_PORTRAIT_UPSIDE,
    ORIENTATION_LANDSCAPE_LEFT
}
