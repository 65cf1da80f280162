/*
 * Keeps idle-timeout state for a session: lastInteractionTime starts at the given login time, and
 * a preferences-backed session store is built from the passed application context.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;

public class IdleTimeoutViewModel extends ViewModel {
    public static final long MAX_IDLE_TIME = (10 * 60 * 1000); // 10 minutos
    public static final String LOGIN_TIME_KEY = "LoginTimestamp";
    public long lastInteractionTime;
    public AppSessionStore persistentDataManager;

    public IdleTimeoutViewModel(final Context applicationContext, long loginTime) {
        this.lastInteractionTime = loginTime;
        this.persistentDataManager = new AppSessionStore.PreferencesSessionStore(applicationContext);
    }
}
