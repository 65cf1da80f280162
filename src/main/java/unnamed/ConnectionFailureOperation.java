/*
 * Queued operation that, when executed, forwards its stored connection result to the static
 * zaaw.zas call, together with the manager held by the given ConnectClientsTask. The operations
 * object goes only to the ApiCallTask constructor.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.common.api.internal.zabf;

import javax.annotation.concurrent.GuardedBy;

public final class ConnectionFailureOperation extends ApiCallTask {
    public final ConnectClientsTask apiManager;
    public final ConnectionResult connectionResult;

    public ConnectionFailureOperation(ConnectClientsTask apiManager, zabf operations, ConnectionResult connectionResult) {
        super(operations);
        this.apiManager = apiManager;
        this.connectionResult = connectionResult;
    }

    /**
     * The GuardedBy annotation records that execute expects the lock named mLock to be held while
     * it runs.
     */
    @Override
    @GuardedBy("mLock")
    public final void execute() {
        zaaw.zas(this.apiManager.manager, this.connectionResult);
    }
}
