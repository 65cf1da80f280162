/*
 * Wraps a ReceiptCallback so the customer's suite session is handled before forwarding. On error
 * the session is cleared; on success a session is saved from the response. In both cases the
 * delegate is called only after the session step.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SessionCleanupCallback implements ReceiptCallback {
    public final String customerId;
    public final ReceiptCallback delegate;

    public SessionCleanupCallback(String customerId, ReceiptCallback delegate) {
        this.customerId = customerId;
        this.delegate = delegate;
    }

    @Override
    public void onError(@NotNull JsonObject response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Runs before the delegate so that the session is already cleared by the time the delegate
        // is notified.
        EnableSuiteManager.Companion.clearSuiteSession(this.customerId);
        this.delegate.onError(response);
    }

    @Override
    public void onReceiptReady(@NotNull JsonObject response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // The save completes before the delegate sees the same response.
        EnableSuiteManager.Companion.saveSessionFromResponse(response, this.customerId, true);
        this.delegate.onReceiptReady(response);
    }
}
