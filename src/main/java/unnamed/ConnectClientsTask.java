/*
 * Runs on a worker thread under mLock, checks clients in the map with a zal built from the
 * manager, and then either connects the clients or reports one failure. When some clients require
 * Google Play services and are not marked optional, those clients decide the outcome; otherwise
 * the remaining clients do. A non-zero code posts a ConnectionFailureOperation through
 * zaaw.zak(manager).zal and connects nothing. A zero code lets each client connect with its map
 * value as callbacks, unless that client's own re-check fails, in which case a ClientCallbackTask
 * is posted instead.
 */
package unnamed;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.zal;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import javax.annotation.concurrent.GuardedBy;

public final class ConnectClientsTask extends LockedWorkerTask {
    public final zaaw manager;
    public final Map clientMap;

    public ConnectClientsTask(zaaw manager, Map clients) {
        super(manager);
        this.manager = manager;
        this.clientMap = clients;
    }

    @Override
    @WorkerThread
    @GuardedBy("mLock")
    public final void doWork() {
        zal sapi = new zal(zaaw.zaf(manager));
        final ArrayList<Api.Client> pendingClients = new ArrayList<>();
        final ArrayList<Api.Client> nonGMSClients = new ArrayList<>();
        // Each map value is cast to ClientOptions here and to ConnectionProgressReportCallbacks
        // further down. Values must therefore be instances of both types, or a ClassCastException
        // follows.
        for (Api.Client client : (Set<Api.Client>) this.clientMap.keySet()) {
            if (!client.requiresGooglePlayServices() || ((ClientOptions) this.clientMap.get(client)).optional) {
                nonGMSClients.add(client);
            } else {
                pendingClients.add(client);
            }
        }
        // The code starts at -1, so if neither loop runs a check, as with an empty map, the result
        // is non-zero and the failure branch below is taken.
        int resultCode = -1;
        int clientCount;
        if (pendingClients.isEmpty()) {
            clientCount = nonGMSClients.size();
            for (int i = 0; i < clientCount; i++) {
                Api.Client client = (Api.Client) nonGMSClients.get(i);
                resultCode = sapi.zab(zaaw.zac(manager), client);
                // One available client is enough here
                if (resultCode == 0) {
                    break;
                }
            }
        } else {
            clientCount = pendingClients.size();
            for (int i = 0; i < clientCount; i++) {
                Api.Client client = (Api.Client) pendingClients.get(i);
                resultCode = sapi.zab(zaaw.zac(manager), client);
                // The loop stops at the first non-zero code, so this branch succeeds only if every
                // required client returns 0.
                if (resultCode != 0) {
                    break;
                }
            }
        }
        if (resultCode != 0) {
            ConnectionResult result = new ConnectionResult(resultCode, null);
            zaaw.zak(manager).zal(new ConnectionFailureOperation(this, manager, result));
            return;
        }
        if (zaaw.zav(manager) && zaaw.zan(manager) != null) {
            zaaw.zan(manager).zab();
        }
        for (Api.Client client : (Set<Api.Client>) this.clientMap.keySet()) {
            BaseGmsClient.ConnectionProgressReportCallbacks callbacks =
                    (BaseGmsClient.ConnectionProgressReportCallbacks) this.clientMap.get(client);
            if (client.requiresGooglePlayServices() && sapi.zab(zaaw.zac(manager), client) != 0) {
                zaaw.zak(manager).zal(new ClientCallbackTask(manager, callbacks));
            } else {
                client.connect(callbacks);
            }
        }
    }
}
