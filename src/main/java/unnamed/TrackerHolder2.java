package unnamed;

/**
 * Holds a tracker reference.
 */

public class TrackerHolder2 {

    /**
     * Public and mutable; null until a caller assigns it.
     */
    public ActivityCallbackInstaller tracker;
}
