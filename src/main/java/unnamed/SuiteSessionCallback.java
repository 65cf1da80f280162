/*
 * Keeps the operator's stored security session in step with each response before passing that
 * response on to the wrapped listener.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SuiteSessionCallback implements ReceiptCallback {
    public final String executingOperatorId;
    public final ReceiptCallback listener;

    public SuiteSessionCallback(String executingOperatorId, ReceiptCallback listener) {
        this.executingOperatorId = executingOperatorId;
        this.listener = listener;
    }

    @Override
    public void onError(@NotNull JsonObject response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // On error the session and transaction IDs are blanked first, so the listener already sees
        // the cleared store.
        EnableSuiteManager.Companion.clearSuiteSession(this.executingOperatorId);
        this.listener.onError(response);
    }

    @Override
    public void onReceiptReady(@NotNull JsonObject response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // On success the cookie, IDs and triggered rule action are saved before the listener runs.
        EnableSuiteManager.Companion.saveSessionFromResponse(response, this.executingOperatorId, true);
        this.listener.onReceiptReady(response);
    }
}
