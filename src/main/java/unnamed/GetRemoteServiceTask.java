/*
 * Runs on a worker thread. It first stores a value derived from the owner into the owner's nested
 * state. It then asks each client in the list for its remote service, passing two values read from
 * the same owner.
 */
package unnamed;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.zaaw;

import java.util.ArrayList;
import java.util.List;

public final class GetRemoteServiceTask extends LockedWorkerTask {
    public final ArrayList clients;
    public final zaaw service;

    public GetRemoteServiceTask(zaaw owner, ArrayList arrayList) {
        super(owner);
        this.service = owner;
        this.clients = arrayList;
    }

    @Override
    @WorkerThread
    public final void doWork() {
        zaaw owner = this.service;
        // This assignment must come before the loop, because each client call reads the value
        // stored here.
        zaaw.zak(owner).zag.zad = zaaw.zao(owner);
        List list = this.clients;
        int size = list.size();
        // The loop is indexed and uses the size captured before it starts. An empty list makes no
        // calls.
        for (int i = 0; i < size; i++) {
            Api.Client client = (Api.Client) list.get(i);
            zaaw current = this.service;
            client.getRemoteService(zaaw.zam(current), zaaw.zak(current).zag.zad);
        }
    }
}
