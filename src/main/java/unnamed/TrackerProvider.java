package unnamed;

/**
 * Gives access to a tracker (see ActivityTrackerHolder).
 */
public interface TrackerProvider {
}
