/*
 * Lets an implementer accept a LifecycleDelegate and report its container id.
 */
package unnamed;

import com.google.android.gms.dynamic.LifecycleDelegate;

public interface LifecycleHost {
    void attachDelegate(LifecycleDelegate delegate);

    int getContainerId();
}
