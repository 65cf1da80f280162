/*
 * Adapts a zzk client to the zzbj interface. The connection check goes to the static zzk.zza, and
 * the service is the client's getService result cast to zzao.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.IInterface;

import com.google.android.gms.internal.location.zzao;
import com.google.android.gms.internal.location.zzbj;
import com.google.android.gms.internal.location.zzk;

public final class ClientServiceBridge implements zzbj {
   public final zzk client;

   public ClientServiceBridge(zzk client) {
      this.client = client;
   }

   @Override
   public final void checkConnected() {
      zzk.zza(this.client);
   }

   @Override
   public final IInterface getService() throws DeadObjectException {
      return (zzao)this.client.getService();
   }
}
