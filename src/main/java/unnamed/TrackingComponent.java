package unnamed;

/**
 * A component that tracks something (see ActivityTrackerHolder).
 */
public interface TrackingComponent {
}
