package unnamed;

/**
 * Marker type of the advanced-search action's constructor; never instantiated (callers pass null).
 */
public final class AutodebitOtherPosDirectionsMarker {
    private AutodebitOtherPosDirectionsMarker() {
    }
}
