/*
 * Callback that holds its zabe client only through a weak reference, so the callback does not keep
 * the client alive.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.api.internal.zabw;

import java.lang.ref.WeakReference;

public final class WeakApiCallback extends zabw {
  public final WeakReference managerRef;

  public WeakApiCallback(zabe client) {
    this.managerRef = new WeakReference(client);
  }

  @Override
  public final void zaa() {
    zabe paramapiClient = (zabe)this.managerRef.get();
    // Once the client has been collected, zaa does nothing; otherwise zabe.zai runs on it.
    if (paramapiClient == null) {
      return;
    }
    zabe.zai(paramapiClient);
  }
}
