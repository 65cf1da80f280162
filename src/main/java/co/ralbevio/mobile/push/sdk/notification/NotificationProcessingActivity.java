package co.ralbevio.mobile.push.sdk.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.util.Logger;

/**
 * Invisible activity a tapped notification or notification action opens: it runs the action, opens
 * the app's own activity when the notification named one, and closes.
 */
public class NotificationProcessingActivity extends Activity {
    public static final String TAG = "NotifProcessing";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        NotifActionReceiver.processAction(this, extras);
        Object customActivity = extras != null ? extras.getSerializable("co.ralbevio.mobile.push.sdk.NOTIF_ACTION_CLASS") : null;
        if (customActivity instanceof Class) {
            try {
                startActivity(new Intent(this, (Class<?>) customActivity).putExtras(extras)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (RuntimeException e) {
                Logger.e(TAG, "Could not open " + customActivity, e);
            }
        }
        finish();
    }
}
