/*
 * Pending Google API call that passes the enabled flag to the client, then reports success.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzaz;

public final class SetMockModeCall extends PendingCall {
  public final boolean enabled;

  public SetMockModeCall(GoogleApiClient client, boolean enabled) {
    super(client);
    this.enabled = enabled;
  }

  @Override
  public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    ((zzaz) anyClient).zza(this.enabled);
    // Reached only if the client call returns without a RemoteException; if that exception is
    // thrown, it propagates and no result is set here.
    setResult(Status.RESULT_SUCCESS);
  }
}
