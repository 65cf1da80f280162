/*
 * Acts as a deferred action tied to one DeferredLifecycleHelper. When the action runs, it calls
 * onResume on the delegate the helper holds at that moment, which it reads through the helper's
 * static zaa accessor.
 */
package unnamed;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class DeferredResumeCallback implements DeferredLifecycleAction {
  public final DeferredLifecycleHelper helper;
  
  public DeferredResumeCallback(DeferredLifecycleHelper paramDeferredLifecycleHelper) {
    this.helper = paramDeferredLifecycleHelper;
  }
  
  @Override
  public final int getContainerId() {
    return 5;
  }
  
  @Override
  public final void attachDelegate(LifecycleDelegate paramLifecycleDelegate) {
    // Resumes the helper's current delegate; the passed one is not used
    DeferredLifecycleHelper.zaa(this.helper).onResume();
  }
}
