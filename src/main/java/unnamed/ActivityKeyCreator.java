/*
 * Builds an identity for an activity from its component class name and its identity hash, so two
 * live instances of the same screen class stay distinct.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;

public class ActivityKeyCreator implements IdentityProvider<Activity> {

  public ComponentIdentity identify(Object object) {
    // Any object that is not an Activity throws ClassCastException here.
    Activity activity = (Activity) object;
    ComponentName componentName = activity.getComponentName();
    return new ComponentIdentity(
        componentName.getClassName(),
        System.identityHashCode(activity));
  }
}
