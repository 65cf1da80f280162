/*
 * Holds one public, mutable ActivityTracker field and declares no methods.
 */
package unnamed;

public class ActivityTrackerHolder implements TrackingComponent,
    TrackerProvider {

  public ActivityTracker activityTracker;
}
