/*
 * When run, calls cancelAvailabilityErrorNotifications on zaaw.zaf(client), passing
 * zaaw.zac(client); the client is fixed at construction.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zaaw;

public final class CancelAvailabilityNotificationsRunnable implements Runnable {
    public final zaaw client;

    public CancelAvailabilityNotificationsRunnable(zaaw client) {
        this.client = client;
    }

    @Override
    public final void run() {
        zaaw client = this.client;
        zaaw.zaf(client).cancelAvailabilityErrorNotifications(zaaw.zac(client));
    }
}
