package ar.bramevan;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import unnamed.AppSessionStore;
import unnamed.MacroUtils;

/**
 * Runs while a user is logged in (started by the global position, stopped on logout). When the
 * user swipes the app away from the recent tasks, the session is closed.
 */
public class OnClearFromRecentService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        new AppSessionStore.PreferencesSessionStore(this).setUserLogged(false);
        MacroUtils.logout();
        stopSelf();
    }
}
