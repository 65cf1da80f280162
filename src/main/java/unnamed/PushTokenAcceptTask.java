/*
 * Main-thread step that decides whether a new push token replaces the owner's current one. It does
 * nothing when the owner is not running, when the token is empty, "MESSENGER" or "AP", or when it
 * matches the current token. Otherwise it moves the current token to previousPushToken, stores the
 * new one, logs its prefix and calls sendTokenUpdate.
 */
package unnamed;

import androidx.annotation.MainThread;

public class PushTokenAcceptTask extends SafetyUtil.SafeRunnable {

    public final FirebasePushTokenUpdater owner;
    public final String token;

    public PushTokenAcceptTask(FirebasePushTokenUpdater owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    @MainThread
    public void doRun() {
        SafetyUtil.assertMainThread();

        // owner not running?
        if (!owner.running) {
            return;
        }

        // invalid token?
        if (!ColorUtil.isNotEmpty(token) || token.equals("MESSENGER") || token.equals("AP")) {
            return;
        }

        // same token?
        if (token.equals(owner.pushToken)) {
            return;
        }

        // Saved before overwriting, so the owner can still see which token is being replaced.
        owner.previousPushToken = owner.pushToken;
        owner.pushToken = token;

        // Only up to the first four characters reach the log; Math.min keeps substring in range
        // for shorter tokens.
        Logger6.log(3000, FirebasePushTokenUpdater.TAG, null, "Accepting token: " + token.substring(0, Math.min(token.length(), 4)) + "...");

        owner.sendTokenUpdate();
    }
}
