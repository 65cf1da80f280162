/*
 * Orders ActivityTransition objects by activity type, then by transition type, both ascending; it
 * returns 0 only when both ints match.
 */
package unnamed;

import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;

public final class ActivityTransitionComparator implements Comparator<ActivityTransition> {
  @Override // java.util.Comparator
  public final int compare(ActivityTransition activityTransition, ActivityTransition activityTransition2) {
    ActivityTransition activityTransition3 = activityTransition;
    ActivityTransition activityTransition4 = activityTransition2;
    int activityType = activityTransition3.getActivityType();
    int activityType2 = activityTransition4.getActivityType();
    if (activityType != activityType2) {
      // Returns a sign instead of the difference, so no int subtraction can overflow. For example,
      // types 3 and 7 give -1 and never -4.
      return activityType >= activityType2 ? 1 : -1;
    }
    int transitionType = activityTransition3.getTransitionType();
    int transitionType2 = activityTransition4.getTransitionType();
    if (transitionType == transitionType2) {
      return 0;
    }
    return transitionType >= transitionType2 ? 1 : -1;
  }
}
