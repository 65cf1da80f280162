/*
 * Wraps another ReceiptCallback for one account so that the EnableSuiteManager session state is
 * updated before the wrapped callback runs: on error the session stored for accountId is cleared,
 * and on success a session is saved from the response with the flag true, then the same response
 * is forwarded.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class MandateCleanupCallback implements ReceiptCallback {

    public final ReceiptCallback callback;
    public final String accountId;

    public MandateCleanupCallback(String accountId, ReceiptCallback callback) {
        this.accountId = accountId;
        this.callback = callback;
    }

    @Override
    public void onError(@NotNull JsonObject response) {
        Intrinsics.checkNotNullParameter(response, "response");
        EnableSuiteManager.Companion.clearSuiteSession(accountId);
        callback.onError(response);
    }

    @Override
    public void onReceiptReady(@NotNull JsonObject response) {
        Intrinsics.checkNotNullParameter(response, "response");
        EnableSuiteManager.Companion.saveSessionFromResponse(response, accountId, true);
        callback.onReceiptReady(response);
    }
}
