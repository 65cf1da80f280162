/*
 * Wraps another receipt callback and updates the suite session for the user before passing each
 * result on: an error clears the session, and a receipt saves the session taken from the response.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SessionCallback implements ReceiptCallback {
    public final String userId;
    public final ReceiptCallback callback;


    public SessionCallback(String userId, ReceiptCallback callback) {

        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void onError(@NotNull JsonObject response) {
        Intrinsics.checkNotNullParameter(response, "response");

        EnableSuiteManager.Companion.clearSuiteSession(this.userId);
        this.callback.onError(response);
    }

    @Override
    public void onReceiptReady(@NotNull JsonObject response) {
        Intrinsics.checkNotNullParameter(response, "response");

        // The session is saved before the wrapped callback runs, so that callback can already rely
        // on it.
        EnableSuiteManager.Companion.saveSessionFromResponse(response, this.userId, true);
        this.callback.onReceiptReady(response);
    }
}
