package co.ralbevio.mobile.push.sdk.api.message;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.OperationCallback;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.util.Logger;

/**
 * Message sync after a registration change. The SDK holds no message store of its own (no inbox
 * or in-app plugin is registered), so a sync takes the one-time override granted by phone home
 * and records when it ran.
 */
public class MessageSync {
    public static final String TAG = "MessageSync";
    public static final String CAN_SYNC_OVERRIDE = "MCE_CAN_SYNC_OVERRIDE";
    public static final String LAST_SYNC_TIME = "MCE_LAST_MESSAGE_SYNC";

    public static void syncMessages(Context context, OperationCallback<Void> callback) {
        Preferences.setBoolean(context, CAN_SYNC_OVERRIDE, false);
        Preferences.setLong(context, LAST_SYNC_TIME, System.currentTimeMillis());
        Logger.d(TAG, "Messages synced");
        if (callback != null) {
            callback.onSuccess(null, new OperationResult(true, null, null));
        }
    }
}
