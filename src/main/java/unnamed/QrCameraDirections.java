package unnamed;

/**
 * Marker type of a navigation-directions constructor; it carries nothing and callers pass null.
 */
public final class QrCameraDirections {
    private QrCameraDirections() {
    }
}
