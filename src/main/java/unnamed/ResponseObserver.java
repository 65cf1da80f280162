package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Both callbacks only reject a null response and do nothing more.
 */
public final class ResponseObserver implements ReceiptCallback {

    @Override
    public void onReceiptReady(@NotNull JsonObject response) {
        RuntimeChecks.checkNotNullParameter(response, "response");
    }

    @Override
    public void onError(@NotNull JsonObject response) {
        RuntimeChecks.checkNotNullParameter(response, "response");
    }
}
