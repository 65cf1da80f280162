package unnamed;

/**
 * Marker type of the detail action's constructor; never instantiated (callers pass null).
 */
public final class AutodebitOtherPosArgs {
    private AutodebitOtherPosArgs() {
    }
}
