package co.ralbevio.mobile.push.sdk.session;

import android.app.IntentService;
import android.content.Intent;

/**
 * Service form of the session tracking run, off the main thread.
 */
public class SessionTrackingIntentService extends IntentService {

    public SessionTrackingIntentService() {
        super(SessionTrackingIntentService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SessionTrackingTask.getInstance().runJob(getApplicationContext(), null);
    }
}
