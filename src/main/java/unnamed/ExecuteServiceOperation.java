package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.service.zah;

/**
 * Runs the service call and reports its status through a {@link StatusResultHolderCallback}.
 */
public final class ExecuteServiceOperation extends StatusResult {
    /**
     * Runs the service call and reports its status through a StatusResultHolderCallback that wraps
     * this operation.
     */
    public ExecuteServiceOperation(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    /**
     * The client must be the expected service client type. Otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zah) anyClient).getService().zae(new StatusResultHolderCallback(this));
    }
}
