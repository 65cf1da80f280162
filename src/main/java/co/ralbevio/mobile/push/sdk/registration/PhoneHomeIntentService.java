package co.ralbevio.mobile.push.sdk.registration;

import android.app.IntentService;
import android.content.Intent;

/**
 * Service form of the phone home call, run off the main thread.
 */
public class PhoneHomeIntentService extends IntentService {

    public PhoneHomeIntentService() {
        super(PhoneHomeIntentService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        PhoneHomeManager.phoneHome(getApplicationContext());
    }
}
