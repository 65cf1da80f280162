/*
 * Receives a status code through zab and passes it to the stored result holder as a new Status.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.service.zaa;

public final class StatusResultHolderCallback extends zaa {
  public final BaseImplementation.ResultHolder resultHolder;

  public StatusResultHolderCallback(BaseImplementation.ResultHolder resultHolder) {
    this.resultHolder = resultHolder;
  }

  @Override
  public final void zab(int statusCode) throws RemoteException {
    // The raw code is wrapped unchanged.
    this.resultHolder.setResult(new Status(statusCode));
  }
}
