package unnamed;

/**
 * Marker type of the extra parameter the saeta directions constructors take; it carries nothing
 * and callers pass null.
 */
public final class DirectionsArgs {

    private DirectionsArgs() {
    }
}
