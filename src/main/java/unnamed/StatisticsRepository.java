package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ar.bramevan.ApplicationContext;

/**
 * Usage statistics of the global position: named events and the customer's MIS id as the
 * analytics user id.
 */
public final class StatisticsRepository {
    public static final Companion Companion = new Companion();

    private StatisticsRepository() {
    }

    public static final class Companion {

        private Companion() {
        }

        public final void logEvent(Context context, String eventName) {
            FirebaseAnalytics.getInstance(context).logEvent(eventName, new Bundle());
        }

        /** Events after this call are attributed to the customer with this MIS id. */
        public final void registerCustomer(String misId) {
            FirebaseAnalytics.getInstance(ApplicationContext.getAppContext()).setUserId(misId);
        }
    }
}
