package unnamed;

/**
 * Thrown when a screen asks for the navigation controller before its host has set up the
 * navigation graph.
 */
public class NavigatorNotSetException extends IllegalStateException {
    public NavigatorNotSetException(String message) {
        super(message);
    }
}
