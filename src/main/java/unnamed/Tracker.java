package unnamed;

/**
 * A tracker kept by TrackerHolder.
 */
public interface Tracker {
}
