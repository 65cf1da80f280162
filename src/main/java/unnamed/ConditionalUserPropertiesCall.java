/*
 * Carries one conditional-user-properties query for an origin and a name. a() sends the origin,
 * name and callback through the object that zzag.zzc returns for owner, and b() gives the callback
 * a null Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzag;
import com.google.android.gms.internal.measurement.zzt;

public final class ConditionalUserPropertiesCall extends zzag.b {
   public final zzt callback;
   public final String name;
   public final String origin;
   public final zzag owner;

   public ConditionalUserPropertiesCall(zzag owner, String origin, String name, zzt callback) {
      // The superclass is an inner class of zzag, so each instance is bound to owner.
      owner.super(true);
      this.owner = owner;
      this.origin = origin;
      this.name = name;
      this.callback = callback;
   }

   // Runs the remote request.
   @Override
   public final void a() throws RemoteException {
      zzag.zzc(this.owner).getConditionalUserProperties(this.origin, this.name, this.callback);
   }

   // Reports an empty result to the callback.
   @Override
   public final void b() {
      this.callback.zza((Bundle)null);
   }
}
