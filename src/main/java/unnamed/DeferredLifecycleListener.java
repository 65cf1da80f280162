/*
 * When a delegate is created, passes it to zac, attaches what zaa returns to each LifecycleHost in
 * the collection that zab returns, then empties that collection and passes null to zad.
 */
package unnamed;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;

import java.util.Iterator;

public final class DeferredLifecycleListener implements OnDelegateCreatedListener {
   public final DeferredLifecycleHelper helper;

   public DeferredLifecycleListener(DeferredLifecycleHelper helper) {
      this.helper = helper;
   }

   @Override
   public final void onDelegateCreated(LifecycleDelegate delegate) {
      DeferredLifecycleHelper.zac(this.helper, delegate);
      Iterator pending = DeferredLifecycleHelper.zab(this.helper).iterator();

      // Each pending entry is cast to LifecycleHost, so the collection must hold only that type.
      while(pending.hasNext()) {
         ((LifecycleHost)pending.next()).attachDelegate(DeferredLifecycleHelper.zaa(this.helper));
      }

      DeferredLifecycleHelper.zab(this.helper).clear();
      DeferredLifecycleHelper.zad(this.helper, null);
   }
}
